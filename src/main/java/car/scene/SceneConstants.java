package car.scene;

import car.environment.focus.FocusPoint;

import com.badlogic.gdx.math.Vector3;

/** Where the camera stands and what it and the renderers look at. */
public class SceneConstants {
	public static Vector3 cameraPosition = new Vector3(0f, 3f, 6f);
	public static Vector3 lookAtTarget = new Vector3(0f, 0.5f, 0f);
	public static FocusPoint focusPoint = new FocusPoint(lookAtTarget);
}
