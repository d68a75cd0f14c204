/*
 * Empty marker interface that declares no callbacks.
 */
package com.h.a.z.u.payment;

public interface IPaymentResult {
}
