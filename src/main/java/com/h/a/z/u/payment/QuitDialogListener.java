/*
 * Listener for the quit dialog that calls the payment adaptor's onDestroy when the dialog reports
 * success.
 */
package com.h.a.z.u.payment;

import com.h.a.z.u.Facade;

// QUIT/EXIT
class QuitDialogListener implements Facade.ICompleteListener {

    final AbsPaymentAdaptor adaptor;

    QuitDialogListener(AbsPaymentAdaptor _adaptor) {
        adaptor = _adaptor;
    }

    @Override
    public void success() {
        adaptor.onDestroy();
    }
}
