/*
 * Hands the ModelBatch a shader for each renderable. Materials are tagged with a ShaderType
 * through setMaterialShader; getShader looks the tag up, picks the lightmap, reflection or a
 * cached DefaultShader, and falls back when that shader cannot render the renderable. The lightmap
 * and reflection programs are read from shaderDir and initialised in the constructor, while
 * DefaultShaders are built lazily and kept for reuse until dispose.
 */
package car.scene;

import car.lighting.LightSettings;
import car.lighting.LightmapShader;
import car.lighting.ReflectionShader;
import car.lighting.ShaderSource;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.g3d.utils.ShaderProvider;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * 管理场景的着色器
 * 
 */
public class ShaderManager implements ShaderProvider {

	public enum ShaderType {
		SHADER_TYPE_LIGHTMAP, SHADER_TYPE_REFLECTION, SHADER_TYPE_DEFAULT
	}

	private final FileHandle shaderDir;

	// 管理的着色器
	private LightmapShader lightmapShader;
	private ReflectionShader reflectionShader;
	private Array<DefaultShader> defaultShaders;

	private ObjectMap<Material, ShaderType> materialShaderTypes;
	private LightSettings lightSettings;

	public ShaderManager(FileHandle shaderDir) {
		this.shaderDir = shaderDir;
		this.defaultShaders = new Array<DefaultShader>();
		this.materialShaderTypes = new ObjectMap<Material, ShaderType>();
		this.lightSettings = new LightSettings();

		initShaders();
	}
	/**
	 * 加载着色器程序
	 */
	private ShaderSource loadProgram(String filename) {
		// For "lightmap" this reads lightmap.vertex.glsl and lightmap.fragment.glsl from
		// shaderDir.
		String vertFile = vertexName(filename);
		String fragFile = fragmentName(filename);

		FileHandle vertexSource = resolveFile(vertFile);
		FileHandle fragmentSource = resolveFile(fragFile);

		return new ShaderSource(vertexSource.readString(), fragmentSource.readString());
	}
	/**
	 * 选择渲染时的着色器
	 */
	private Shader pickShader(ShaderType shaderType, Renderable renderable) {
		Shader shader = null;

		switch (shaderType) {
		case SHADER_TYPE_LIGHTMAP:
			shader = lightmapShader;
			break;

		case SHADER_TYPE_REFLECTION:
			shader = reflectionShader;
			break;

		case SHADER_TYPE_DEFAULT:
			shader = findDefaultShader(renderable);
			break;
		default:
			break;
		}

		return shader;
	}

	/**
	 * The lightmap shader is preferred whenever it can draw the renderable; otherwise a default
	 * shader is found or built.
	 */
	private Shader fallbackShader(Renderable renderable) {
		return lightmapShader.canRender(renderable) ? lightmapShader : findDefaultShader(renderable);
	}

	private void initShaders() {
		lightmapShader = new LightmapShader(loadProgram("lightmap"));
		lightmapShader.init();

		reflectionShader = new ReflectionShader(loadProgram("reflection"), lightSettings);
		reflectionShader.init();
	}

	/**
	 * A linear scan reuses the first cached shader that accepts the renderable; each unmatched one
	 * adds a new initialised shader to the cache.
	 */
	private DefaultShader findDefaultShader(Renderable renderable) {
		for (DefaultShader shader : defaultShaders) {
			if (shader.canRender(renderable)) {
				return shader;
			}
		}

		DefaultShader shader = new DefaultShader(renderable);
		shader.init();
		defaultShaders.add(shader);
		return shader;
	}

	private static String vertexName(String filename) {
		return filename + ".vertex.glsl";
	}

	private static String fragmentName(String filename) {
		return filename + ".fragment.glsl";
	}

	private FileHandle resolveFile(String filename) {
		return shaderDir.child(filename);
	}

	public void setMaterialShader(Material material, ShaderType shaderType) {
		if (materialShaderTypes.containsKey(material)) {
			materialShaderTypes.remove(material);
		}

		// A later call for the same material replaces its earlier tag.
		materialShaderTypes.put(material, shaderType);
	}

	@Override
	public void dispose() {
		for (DefaultShader shader : defaultShaders) {
			shader.dispose();
		}
		lightmapShader.dispose();
		reflectionShader.dispose();
	}

	@Override
	public Shader getShader(Renderable renderable) {
		Shader shader;
		if (materialShaderTypes.containsKey(renderable.material)) {
			ShaderType shaderType = materialShaderTypes.get(renderable.material);
			shader = pickShader(shaderType, renderable);

			// A tag is only a preference: if the tagged shader rejects the renderable, the
			// fallback rule applies.
			if (!shader.canRender(renderable)) {
				shader = fallbackShader(renderable);
			}
		} else {
			// Materials never tagged, such as those not touched by CarScene, go straight to the
			// fallback.
			shader = fallbackShader(renderable);
		}

		return shader;
	}
}
