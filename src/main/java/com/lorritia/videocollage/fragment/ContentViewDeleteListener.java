/*
 * Confirming the delete dialog greys out and disables the editor fragment's delete, play and
 * volume controls, then asks the fragment's editor listener to remove the selected resource.
 */
package com.lorritia.videocollage.fragment;

import android.content.DialogInterface;

import com.lorritia.videocollage.R;

final class ContentViewDeleteListener implements DialogInterface.OnClickListener {
    final ContentViewEditorFragment fragment;

    ContentViewDeleteListener(ContentViewEditorFragment editorFragment) {
        fragment = editorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.deleteButton.setImageResource(R.drawable.ic_delete_gray);
        fragment.deleteButton.setEnabled(false);
        fragment.playButton.setImageResource(R.drawable.ic_play);
        fragment.playButton.setEnabled(false);
        fragment.volumeBar.setEnabled(false);
        fragment.editorListener.deleteSelectedRes();
    }
}
