package car.lighting;

/** The floor's shader: the lightmap times the tint. */
public class LightmapShader extends CustomShader {
	public LightmapShader(ShaderSource source) {
		super(source);
	}
}
