/*
 * Refreshes a settings Preference. The title comes from titleResId and is copied into the
 * preference intent's EXTRA_TITLE. The summary is the comma-joined display names of the enabled
 * input method subtypes.
 */
package app.keyboard.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodSubtype;

import androidx.preference.Preference;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

import java.util.List;

public class SubtypeSummaryUpdater {
	public Preference preference;
	public InputMethodInfo inputMethodInfo;
	public int titleResId;
	
	/**
	 * Does nothing while preference is null. With no inputMethodInfo, the title still updates but
	 * the summary is left alone.
	 */
	public void updateSummary() {
		final Preference preference = this.preference;
		if (preference == null) {
			return;
		}
		final Context context = preference.getContext();
		
		String newTitle = null;
		final int defaultTitleResId = this.titleResId;
		// An id of 0 means no title, so both the title and EXTRA_TITLE are set to null.
		if (defaultTitleResId != 0) {
			newTitle = context.getString(defaultTitleResId);
		}
		preference.setTitle(newTitle);
		final Intent frag = preference.getIntent();
		if (frag != null) {
			frag.putExtra(Intent.EXTRA_TITLE, (CharSequence) newTitle);
		}

		final RichInputMethodManager richImm = RichInputMethodManager.instance;
		richImm.checkInitialized();
		final InputMethodInfo imi = this.inputMethodInfo;

		String summary = null;
		if (context != null && imi != null) {
			final List<InputMethodSubtype> enabledSubtypes = richImm.getEnabledSubtypes();
			final StringBuilder sb = new StringBuilder();
			for (int i = 0, count = enabledSubtypes.size(); i < count; i++) {
				final InputMethodSubtype subtype = enabledSubtypes.get(i);
				// A separator goes before every name but the first, giving "English, French".
				if (sb.length() > 0) {
					sb.append(", ");
				}
				final CharSequence displayName = subtype.getDisplayName(context,
					imi.getPackageName(), imi.getServiceInfo().applicationInfo);
				sb.append(displayName);
			}
			summary = sb.toString();
		}

		// An empty result, from no enabled subtypes or missing info, keeps the previous summary.
		if (!TextUtils.isEmpty(summary)) {
			preference.setSummary(summary);
		}
		// Any icon is cleared on every update.
		if (preference.getIcon() != null) {
			preference.setIcon(null);
		}
	}
}
