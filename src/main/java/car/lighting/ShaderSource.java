package car.lighting;

/** The GLSL source of a vertex and a fragment shader. */
public class ShaderSource {
	public final String vertex;
	public final String fragment;

	public ShaderSource(String vertex, String fragment) {
		this.vertex = vertex;
		this.fragment = fragment;
	}
}
