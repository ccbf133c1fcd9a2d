/*
 * Callbacks for an up-or-down toggle, which receives the clicked view, and a camera click.
 */
package com.selmelia.tmplus.business.able;

import android.view.View;

public interface ILiveClassTeacherLandClick {

    void onUpOrDownClick(View view);

    void onCameraClick();

}
