/*
 * Keeps static default light positions and ambient and specular levels, and wraps them in shader
 * parameter objects when an instance is built; ShaderManager creates one and passes it to the
 * reflection shader.
 */
package car.lighting;

import car.lighting.param.ShaderFloatParam;
import car.lighting.param.ShaderLightParam;
import car.scene.SceneConstants;

import com.badlogic.gdx.math.Vector3;

/**
 * 光照类
 * 
 * 
 */
public class LightSettings {

	// 摄像机位置
	public static Vector3 cameraPosition = SceneConstants.cameraPosition;
	// 关键点位置
	public static Vector3 keyLightPosition = new Vector3(3f, 2f, 1f);
	// 填充光位置
	public static Vector3 fillLightPosition = new Vector3(-3f, 0f, 0.5f);

	/**
	 * These levels are read only in the constructor; because floats are passed by value, changing
	 * them later does not alter the parameters of an instance already built.
	 */
	public static float ambientLevel = 0f;
	public static float specularLevel = 0f;

	// 以下为着色器参数列表
	public CustomShader.Parameter keyLight;
	public CustomShader.Parameter fillLight;
	public CustomShader.Parameter rimLight;

	public ShaderFloatParam ambientFactor;
	public ShaderFloatParam specularFactor;

	public LightSettings() {
		// Each light parameter takes one of the static vectors as it stands when the constructor
		// runs.
		keyLight = new ShaderLightParam(true, cameraPosition);
		fillLight = new ShaderLightParam(true, keyLightPosition);
		rimLight = new ShaderLightParam(true, fillLightPosition);

		ambientFactor = new ShaderFloatParam(true, ambientLevel);
		specularFactor = new ShaderFloatParam(true, specularLevel);
	}
}
