/*
 * Immutable pair of a ServiceFactory, stored as controller, and the Dialog shown for it.
 */
package auth.signin;

import android.app.Dialog;

public final class DialogHolder {
    public final ServiceFactory controller;
    public final Dialog dialog;
    public DialogHolder(ServiceFactory adapter, Dialog dialog) { this.controller = adapter; this.dialog = dialog; }

}
