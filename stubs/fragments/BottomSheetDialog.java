// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment under the renamed name
// ui/DialogClickListener uses for the wallpaper dialog's base; it is the real fragment (dismiss() and the rest
// come from it).
package fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialog extends BottomSheetDialogFragment {
}
