package car.lighting;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Setters;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * A shader compiled from a ShaderSource, drawing textured meshes whose material has a diffuse
 * texture (u_lightmap) and a diffuse colour (u_tint).
 */
public abstract class CustomShader extends BaseShader {
	private final ShaderSource source;

	public CustomShader(ShaderSource source) {
		this.source = source;
		register("u_projViewTrans", Setters.projViewTrans);
		register("u_worldTrans", Setters.worldTrans);
		register("u_lightmap", Setters.diffuseTexture);
		register("u_tint", Setters.diffuseColor);
	}

	@Override
	public void init() {
		// BaseShader binds only the vertex attributes it saw at init, so it is shown the layout of
		// the scene's models.
		Renderable layout = new Renderable();
		layout.meshPart.mesh = new Mesh(true, 0, 0, VertexAttribute.Position(), VertexAttribute.Normal(),
				VertexAttribute.TexCoords(0));
		init(new ShaderProgram(source.vertex, source.fragment), layout);
		layout.meshPart.mesh.dispose();
	}

	@Override
	public boolean canRender(Renderable renderable) {
		return renderable.material.has(TextureAttribute.Diffuse) && renderable.material.has(ColorAttribute.Diffuse)
				&& renderable.meshPart.mesh.getVertexAttribute(Usage.TextureCoordinates) != null;
	}

	@Override
	public int compareTo(Shader other) {
		return 0;
	}

	@Override
	public void begin(Camera camera, RenderContext context) {
		super.begin(camera, context);
		context.setDepthTest(GL20.GL_LEQUAL);
	}

	/** A uniform value set once per batch when global, else per renderable. */
	public abstract static class Parameter implements Setter {
		private final boolean global;

		public Parameter(boolean global) {
			this.global = global;
		}

		@Override
		public boolean isGlobal(BaseShader shader, int inputID) {
			return global;
		}
	}
}
