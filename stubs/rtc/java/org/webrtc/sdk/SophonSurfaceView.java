// Stand-in for the video-call SDK's render view (a device and a service: not rebuilt here).
// A plain SurfaceView; nothing is ever drawn into it.
package org.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {
    public SophonSurfaceView(Context context) {
        super(context);
    }
}
