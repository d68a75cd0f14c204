/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.h.a.z.u.a;

public interface OnAchievementLoadedListener {
}
