/*
 * Links one ad request back to the manager. Success pins that request's mode for later requests
 * and clears the in-flight flag, and failure triggers the manager's fallback.
 */
package com.h.a.z.u.free;

/**
 * 回调
 */
class FreeModeCallback implements IFreeAdCallback {

    final FreeCoinManager.FREECOIN_MODE mode;
    final FreeCoinManager manager;

    FreeModeCallback(FreeCoinManager _manager, FreeCoinManager.FREECOIN_MODE _mode) {
        manager = _manager;
        mode = _mode;
    }

    @Override
    public void onSuccess(Object... input) {
        manager.forcedMode = mode;
        manager.requesting = false;
    }

    @Override
    public void onFail(Object... input) {
        manager.fallback();
    }
}
