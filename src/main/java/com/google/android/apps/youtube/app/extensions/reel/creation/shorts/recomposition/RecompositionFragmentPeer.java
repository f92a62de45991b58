package com.google.android.apps.youtube.app.extensions.reel.creation.shorts.recomposition;

import unnamed.FrameTracker;

public final class RecompositionFragmentPeer {
    public final Controller controller = new Controller();

    public static final class Controller {
        /**
         * Its timestamps take each rendered frame's input and output times.
         */
        public final FrameTracker renderer = new FrameTracker();
    }
}
