/*
 * A CustomShader.Parameter that sends a light position to a vec3 uniform, once per batch or per
 * renderable.
 */
package car.lighting.param;

import car.lighting.CustomShader;

import com.badlogic.gdx.graphics.g3d.Attributes;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;
import com.badlogic.gdx.math.Vector3;

/** Sets a light position (vec3 uniform). */
public class ShaderLightParam extends CustomShader.Parameter {
	/**
	 * The vector is held by reference, so changing it outside moves the light on the next set.
	 */
	private final Vector3 position;

	public ShaderLightParam(boolean global, Vector3 position) {
		super(global);
		this.position = position;
	}

	@Override
	public void set(BaseShader shader, int inputID, Renderable renderable, Attributes combinedAttributes) {
		shader.set(inputID, position);
	}
}
