package car.environment.focus;

import com.badlogic.gdx.math.Vector3;

/** The point the renderers aim at. */
public class FocusPoint {
	public final Vector3 position;

	public FocusPoint(Vector3 position) {
		this.position = position;
	}
}
