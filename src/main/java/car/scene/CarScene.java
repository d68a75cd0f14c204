/*
 * Builds and draws a floor scene that shows one selectable car. create sets up the camera, the
 * renderer, a ModelBatch backed by ShaderManager, the floor model with lightmap and normal
 * textures, a reflection map and then the first car. The car's nodes are merged into the floor
 * instance, so a single render call draws both through the chosen renderer. Materials are tagged
 * in ShaderManager to choose the lightmap or reflection shader. create must run before render or
 * selectCar, since both use fields that it fills.
 */
package car.scene;

import car.framework.ReflectionMap;
import car.framework.SceneListener;
import car.loader.ModelLoader;
import car.environment.Environment;
import car.environment.render.RenderStrategy;
import car.environment.render.ShadowRenderer;
import car.environment.render.SimpleRenderer;
import car.environment.focus.FocusPoint;
import car.config.CarConfig;
import car.config.CarModel;
import car.lighting.color.FloatColor;
import car.scene.ShaderManager.ShaderType;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.UBJsonReader;
import com.taixin.game.CarHelper;
import com.taixin.game.MyGame;

public class CarScene implements SceneListener {

	public ModelLoader loader;
	private PerspectiveCamera camera;
	public RenderStrategy renderer;
	private ModelBatch batch;
	private Model floorModel;
	private ModelInstance floorInstance;
	public ReflectionMap reflectionMap;
	
	private ShaderManager shaderProvider;
	private TextureAttribute diffuseAttribute, normalAttribute;
	
	private CarModel currentCar;
	private Texture carTexture;
	public CarConfig config;
	private Environment environment;
	/**
	 * Only stores the config and environment; no textures, models or shaders are made until create
	 * runs.
	 */
	public CarScene(CarConfig config,Environment environment) {
       super();
       this.config = config;
       this.environment = environment;
      
	}
	/**
	 * loadTextures must run first, or both attributes are still null here.
	 */
	private void applyTextures(Material material) {
		material.set(diffuseAttribute, normalAttribute);
		shaderProvider.setMaterialShader(material, ShaderType.SHADER_TYPE_LIGHTMAP);
	}

	/**
	 * The viewport takes the window size at call time; update comes last so the view and
	 * projection matrices reflect every setting above.
	 */
	private void configureCamera() {
		camera.fieldOfView = 67f;
		camera.viewportWidth = Gdx.graphics.getWidth();
		camera.viewportHeight = Gdx.graphics.getHeight();
		camera.position.set(SceneConstants.cameraPosition);
		camera.lookAt(SceneConstants.lookAtTarget);
		camera.near = 0.1f;
		camera.far = 300f;
		camera.up.set(Vector3.Y);
		camera.update();
	}

	/**
	 * The camera must already be configured because both renderers receive it; shadows use
	 * environment.map plus the map size, strength and softness from config.
	 */
	private void initRenderer() {
		Gdx.input.setInputProcessor(null);

		Vector3 lookAt = SceneConstants.lookAtTarget;
		FocusPoint focus = SceneConstants.focusPoint;

		if (config.useShadows) {
			ShadowRenderer shadowRenderer = new ShadowRenderer(environment.map, camera, lookAt, focus,
					config.shadowMapSize);
			shadowRenderer.shadowStrength = config.shadowStrength;
			shadowRenderer.shadowSoftness = config.shadowSoftness;

			renderer = shadowRenderer;//阴影渲染器
		} else {
			renderer = new SimpleRenderer(camera, lookAt);//简单渲染器
		}
	}

	private void loadTextures() {
		Texture texture = new Texture(Gdx.files.internal("data/models/lightmap0.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Repeat wrap makes UVs outside 0..1 tile the texture instead of clamping.
		texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		diffuseAttribute = new TextureAttribute(TextureAttribute.Diffuse, texture);

		Texture normalTexture = new Texture(Gdx.files.internal("data/models/normalmap0.png"));
		normalTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		normalTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		normalAttribute = new TextureAttribute(TextureAttribute.Normal, normalTexture);
		
	}

	/**
	 * Runs once in create, before any car nodes are added, so only the floor's materials get the
	 * lightmap textures and tag here.
	 */
	private void applyMaterials() {
		for (Material material : floorInstance.materials) {
			applyTextures(material);
		}
		applyFloorTint();
	}

	private void applyFloorTint() {
		FloatColor floatColor = FloatColor.of(config.floorTint);
		ModelUtils.findMaterial(floorInstance, "floor").set(floatColor);
	}

	/**
	 * Runs after every car switch, so the floor's tag follows config.reflective and overrides the
	 * lightmap tag set by applyMaterials.
	 */
	private void updateFloorShader() {
		Material floorMaterial = ModelUtils.findMaterial(floorInstance, "floor");
		ShaderType shaderType = config.reflective ? ShaderType.SHADER_TYPE_REFLECTION
				: ShaderType.SHADER_TYPE_LIGHTMAP;
		shaderProvider.setMaterialShader(floorMaterial, shaderType);
	}

	public void create() {
		
		// 加载摄像机
		camera = new PerspectiveCamera();
		// 设置摄像机位置
		configureCamera();
		// 初始化渲染器
		initRenderer();

		// The shader manager must exist before the batch, which asks it for a shader per
		// renderable.
		shaderProvider = new ShaderManager(Gdx.files.internal("data/shaders"));
		batch = new ModelBatch(shaderProvider);
		// 加载地板模型
		UBJsonReader reader = new UBJsonReader();
		loader = new ModelLoader(reader);
		
		floorModel = loader.loadModel(Gdx.files.internal("data/models/floor.g3db"));
		floorInstance = new ModelInstance(floorModel);

		// 加载并设置纹理
		loadTextures();

		// 应用材质
		applyMaterials();
		reflectionMap = new ReflectionMap(this, 512);

		// 选择汽车
		selectCar(0);
	}

	public void render() {
		renderer.render(batch, floorInstance);
	}

	public void refresh() {
		 
	}

	/**
	 * 选择汽车型号
	 */
	public void selectCar(int index) {
		// Index 0 gives material id "car_1" and node id "playerCar_1", and picks the first entry
		// of MyGame.modelPathArray.
		String carID = "car_" + (index + 1);
		String nodeID = "playerCar_" + (index + 1);
		
		MyGame.playerCar = CarHelper.generateCar(nodeID, MyGame.modelPathArray.get(index),
				new Vector3(0f, 0f, 0), 0.1f);
		// Drops the previous car's nodes, compared by identity, so the floor instance holds only
		// one car at a time.
		if (currentCar != null) {
			floorInstance.nodes.removeAll(currentCar.nodes, true);
		}

		currentCar = MyGame.playerCar;
		floorInstance.nodes.addAll(MyGame.playerCar.nodes);
		// setToRotation replaces the whole transform, so repeated calls stay at 90 degrees about Y
		// instead of adding up.
		floorInstance.transform.setToRotation(Vector3.Y, 90);
		Material carMaterial = ModelUtils.findMaterial(floorInstance, carID);
		// If no material carries the car id, the car keeps its own texture and the old texture is
		// not released.
		if (carMaterial != null) {
			// The previous car's texture is released before the new one replaces it.
			if (carTexture != null)
				carTexture.dispose();
			carTexture = new Texture(Gdx.files.internal("g3d/"+carID+".png"));
			carMaterial.set(TextureAttribute.createDiffuse(carTexture));
		}
		// refresh does nothing at present.
		refresh();
		updateFloorShader();
	}
}
