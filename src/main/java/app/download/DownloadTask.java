/*
 * One RxJava Action class serves two download-completion callbacks, chosen by the kind each
 * constructor sets: 0 for a theme and 1 for a sticker pack. For a theme, run clears the service's
 * lastStatus and sends a local broadcast whose Success status carries the theme id. It also shows
 * a toast when no status receiver is registered. For a sticker pack, run passes the pack id to the
 * service's onDownloadSucceeded.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.widget.Toast;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService;
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import keyboard.theme.DownloadableTheme;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask implements io.reactivex.rxjava3.functions.Action {
    /**
     * kind decides how run casts target and argument, so both must come from the matching
     * constructor.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DownloadTask(ThemeDownloadService themeDownloadService, DownloadableTheme themeData) {
        this.kind = 0;
        this.target = themeDownloadService;
        this.argument = themeData;
    }

    public DownloadTask(StickerPackDownloadService stickerPackDownloadService, String packId) {
        this.kind = 1;
        this.target = stickerPackDownloadService;
        this.argument = packId;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the sticker-pack branch.
        switch (this.kind) {
            case 0: {
                ThemeDownloadService themeDownloadService = (ThemeDownloadService) this.target;
                DownloadableTheme themeData = (DownloadableTheme) this.argument;
                BroadcastReceiver statusReceiver = ThemeDownloadService.statusReceiver;
                // These checks throw a NullPointerException naming the captured value if the
                // service or theme is null.
                Intrinsics.checkNotNullParameter(themeDownloadService, "this$0");
                Intrinsics.checkNotNullParameter(themeData, "$theme");
                String themeId = themeData.getId();
                // lastStatus is cleared before the broadcast goes out.
                themeDownloadService.lastStatus = null;
                LocalBroadcastManager localBroadcastManager = themeDownloadService.localBroadcastManager;
                // If the broadcast manager was never set, the Kotlin helper throws; the throw null
                // after it is never reached.
                if (localBroadcastManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localBroadcastManager");
                    throw null;
                }
                Intent intent = new Intent("ThemeDownloadService.status");
                // Listeners filter on the action string "ThemeDownloadService.status" and read the
                // Success status carrying the theme id.
                intent.putExtra("progress", new ThemeDownloadService.DownloadStatus.Success(themeId));
                localBroadcastManager.sendBroadcast(intent);
                // Show a toast only when no screen is listening for the download status
                if (ThemeDownloadService.statusReceiver == null) {
                    // statusReceiver is the static field that ThemeLoadCallback sets when it
                    // registers its receiver. The duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(themeDownloadService.getApplicationContext(), R.string.mocha_theme_download_success, 0).show();
                }
                return;
            }
            default: {
                StickerPackDownloadService stickerPackDownloadService = (StickerPackDownloadService) this.target;
                String packId = (String) this.argument;
                Intrinsics.checkNotNullParameter(stickerPackDownloadService, "this$0");
                // Only the service is null-checked; packId is passed on as given.
                stickerPackDownloadService.onDownloadSucceeded(packId);
                return;
            }
        }
    }
}
