/*
 * Builds the libGDX lighting once, in the constructor: a grey ambient colour plus one grey
 * directional light.
 */
package car.environment;

import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;

/** The scene's lights: one ambient, one directional. */
public class Environment {
	public final com.badlogic.gdx.graphics.g3d.Environment map = new com.badlogic.gdx.graphics.g3d.Environment();

	public Environment() {
		map.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.4f, 0.4f, 0.4f, 1f));
		// The direction (-1, -0.8, -0.2) points mostly along negative x and downward.
		map.add(new DirectionalLight().set(0.8f, 0.8f, 0.8f, -1f, -0.8f, -0.2f));
	}
}
