/*
 * An RxJava Action whose run does one of two things, fixed by the constructor used. Kind 0 emits a
 * Removed status for the pack id through StickerPackDownloadService. Kind 1 decrements a shared
 * AtomicInteger and releases the CounterHost when the count reaches zero.
 */
package app.di2;

import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService;

import java.util.concurrent.atomic.AtomicInteger;

import app.keyboard.support.CounterHost;

public final class TaskRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object owner;
    public final Object payload;
  
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StickerPackDownloadService stickerDownloaderService = (StickerPackDownloadService) this.owner;
                String packIdentifier = (String) this.payload;
                StickerPackDownloadService.Companion companion = StickerPackDownloadService.Companion;
                stickerDownloaderService.emitStatus(new StickerPackDownloadService.PackStatus.Removed(packIdentifier));
                return;
            default:
                AtomicInteger subscribers = (AtomicInteger) this.owner;
                CounterHost trackable = (CounterHost) this.payload;
                // Only the run that takes the count exactly to 0 calls release: with a count of 2,
                // the first run leaves 1 and returns, and the second reaches 0 and releases.
                if (subscribers.decrementAndGet() == 0) {
                    trackable.release();
                    return;
                }
                return;
        }
    }
  
    public TaskRunnable(StickerPackDownloadService owner, String payload) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }
  
    public TaskRunnable(AtomicInteger owner, CounterHost payload) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }
  }
