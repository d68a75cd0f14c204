package car.environment.render;

import car.environment.focus.FocusPoint;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.math.Vector3;

/**
 * Stand-in for the shadow-mapping renderer: keeps what it is given and draws as SimpleRenderer
 * does, without shadows.
 */
public class ShadowRenderer extends SimpleRenderer {
	public final Environment map;
	public final FocusPoint focus;
	public final int size;
	public float shadowStrength;
	public float shadowSoftness;

	public ShadowRenderer(Environment map, Camera camera, Vector3 lookAt, FocusPoint focus, int size) {
		super(camera, lookAt);
		this.map = map;
		this.focus = focus;
		this.size = size;
	}
}
