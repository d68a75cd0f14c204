/*
 * A CustomShader.Parameter that writes a fixed float, captured at construction, to whichever
 * uniform it is registered under.
 */
package car.lighting.param;

import car.lighting.CustomShader;

import com.badlogic.gdx.graphics.g3d.Attributes;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;

/** Sets a float uniform. */
public class ShaderFloatParam extends CustomShader.Parameter {
	private final float value;

	public ShaderFloatParam(boolean global, float value) {
		super(global);
		this.value = value;
	}

	@Override
	public void set(BaseShader shader, int inputID, Renderable renderable, Attributes combinedAttributes) {
		// The renderable and attributes are ignored, so a per-renderable registration resends the
		// same value.
		shader.set(inputID, value);
	}
}
