/*
 * Two no-argument callbacks, create and refresh, that implementers must supply.
 */
package car.framework;

public interface SceneListener {
	void create();

	void refresh();
}
