/*
 * Extends CustomShader with a normal-map sampler and five uniforms whose setters come from a
 * LightSettings object.
 */
package car.lighting;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Setters;

/** The shiny floor's shader: the lightmap and tint lit by LightSettings through the normal map. */
public class ReflectionShader extends CustomShader {
	public ReflectionShader(ShaderSource source, LightSettings settings) {
		super(source);
		// These names are registered before init compiles the program and looks up uniform
		// locations, and they join the base's four.
		register("u_normalmap", Setters.normalTexture);
		register("u_keyLight", settings.keyLight);
		register("u_fillLight", settings.fillLight);
		register("u_rimLight", settings.rimLight);
		register("u_ambient", settings.ambientFactor);
		register("u_specular", settings.specularFactor);
	}

	@Override
	public boolean canRender(Renderable renderable) {
		// Adds a normal-texture requirement on top of the base's texture, colour and texcoord
		// checks.
		return super.canRender(renderable) && renderable.material.has(TextureAttribute.Normal);
	}
}
