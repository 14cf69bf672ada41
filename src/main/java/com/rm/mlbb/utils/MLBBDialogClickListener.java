/*
 * Callback for a dialog button click, given the builder so it can dismiss or update the dialog.
 */
package com.rm.mlbb.utils;

public interface MLBBDialogClickListener {
    public void onClick(MLBBDialogBuilder builder);
}
