/*
 * Runs MyGame in a real 320 by 240 LWJGL3 window and checks the rendered scene. Private CarScene
 * fields are read through reflection, and pixels are sampled from the back buffer. Each test
 * subclass supplies check, which Game calls after every frame, so the assertions run on the render
 * thread; the app exits after the third frame. Because the Lwjgl3Application constructor blocks
 * until that exit, run returns only when the test is over. The last test builds a ShaderManager
 * directly to see how it picks a shader from a material's attributes.
 */
package car.scene;

import static org.junit.Assert.*;

import car.lighting.LightmapShader;
import car.lighting.ReflectionShader;
import car.loader.ModelLoader;
import car.scene.ShaderManager.ShaderType;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.utils.UBJsonReader;
import com.taixin.game.MyGame;

import java.lang.reflect.Field;

import org.junit.Test;

public class ShowroomTest {

	/** MyGame calling check after drawing each of its first three frames. */
	abstract static class Game extends MyGame {
		/**
		 * Frames drawn so far; it is incremented before each check, so check sees 1, 2 and 3.
		 */
		int frame;

		@Override
		public void render() {
			super.render();
			// check may throw checked reflection exceptions and render can't, so they are wrapped
			// and fail the run.
			try {
				check(++frame);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Exiting ends the window loop, which lets run return and the test method finish.
			if (frame == 3)
				Gdx.app.exit();
		}

		abstract void check(int frame) throws Exception;

		/**
		 * Reads a private field of this game's CarScene by name; an unknown name throws
		 * NoSuchFieldException.
		 */
		Object field(String name) throws Exception {
			Field f = CarScene.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(scene);
		}

		/** The screen's colour at a fraction of its width and height (from the bottom). */
		Color pixel(float x, float y) {
			// Back buffer sizes are used so the fractions map to real pixels; for the 320 by 240
			// buffer, pixel(0.5f, 0.05f) reads (160, 12).
			int w = Gdx.graphics.getBackBufferWidth(), h = Gdx.graphics.getBackBufferHeight();
			Pixmap screen = Pixmap.createFromFrameBuffer(0, 0, w, h);
			Color color = new Color(screen.getPixel((int) (x * w), (int) (y * h)));
			// The Pixmap holds native memory, so it is disposed once the colour is copied out.
			screen.dispose();
			return color;
		}

		void assertFloorVisible() {
			Color floor = pixel(0.5f, 0.05f);
			// Blue must exceed red by more than 0.1 and red must be above 0.1, so the black clear
			// colour fails; the colour's text is the failure message.
			assertTrue(floor.toString(), floor.b > floor.r + 0.1f && floor.r > 0.1f);
		}
	}

	private static void run(ApplicationListener app) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(320, 240);
		config.disableAudio(true);
		new Lwjgl3Application(app, config);
	}

	@Test
	public void startShowsFloorAndFirstCar() {
		run(new Game() {
			@Override
			void check(int frame) throws Exception {
				// Only the third frame is checked, after the scene has drawn several times.
				if (frame < 3)
					return;
				ModelInstance floor = (ModelInstance) field("floorInstance");
				assertNotNull(floor.getNode("floor"));
				// The true flag compares by identity: the floor instance must hold the very node
				// objects of MyGame.playerCar.
				assertTrue(floor.nodes.containsAll(MyGame.playerCar.nodes, true));
				assertNotNull(floor.getNode("playerCar_1"));
				Material material = ModelUtils.findMaterial(floor, "floor");
				assertTrue(material.has(TextureAttribute.Diffuse) && material.has(TextureAttribute.Normal));
				// The floor material's diffuse colour must equal the config's floorTint component
				// for component.
				assertEquals(scene.config.floorTint, ((ColorAttribute) material.get(ColorAttribute.Diffuse)).color);
				assertFloorVisible();
				Color car = pixel(0.5f, 0.5f);
				// The centre pixel must be strongly red with little green.
				assertTrue(car.toString(), car.r > 0.6f && car.g < 0.3f);
			}
		});
	}

	@Test
	public void keyPressSelectsSecondCar() {
		run(new Game() {
			@Override
			void check(int frame) throws Exception {
				if (frame == 1) {
					// Reflection is turned on before the key press, so the shader chosen for the
					// floor later reflects it.
					scene.config.reflective = true;
					// Calls the processor MyGame installed, as a real key press would; carIndex
					// goes from 0 to 1.
					Gdx.input.getInputProcessor().keyDown(Keys.SPACE);
				}
				if (frame < 3)
					return;
				ModelInstance floor = (ModelInstance) field("floorInstance");
				assertNull(floor.getNode("playerCar_1"));
				assertNotNull(floor.getNode("playerCar_2"));
				assertTrue(floor.nodes.containsAll(MyGame.playerCar.nodes, true));
				assertTrue(ModelUtils.findMaterial(floor, "car_2").has(TextureAttribute.Diffuse));
				ShaderManager shaders = (ShaderManager) field("shaderProvider");
				// A Renderable built for the floor node alone, so the shader lookup sees the
				// floor's own material.
				Renderable floorPart = floor.getRenderable(new Renderable(), floor.getNode("floor"));
				assertTrue(shaders.getShader(floorPart) instanceof ReflectionShader);
				assertFloorVisible();
				Color car = pixel(0.5f, 0.5f);
				// Now the centre must be strongly green with little red.
				assertTrue(car.toString(), car.g > 0.6f && car.r < 0.3f);
			}
		});
	}

	@Test
	public void shaderManagerRoutesByMaterial() {
		run(new ApplicationAdapter() {
			@Override
			public void create() {
				ShaderManager shaders = new ShaderManager(Gdx.files.internal("data/shaders"));
				ModelInstance floor = new ModelInstance(
						new ModelLoader(new UBJsonReader()).loadModel(Gdx.files.internal("data/models/floor.g3db")));
				// The floor model's first renderable; its material is then changed in place step
				// by step.
				Renderable renderable = floor.getRenderable(new Renderable());
				Texture texture = new Texture(Gdx.files.internal("data/models/lightmap0.png"));
				renderable.material.set(TextureAttribute.createDiffuse(texture));
				shaders.setMaterialShader(renderable.material, ShaderType.SHADER_TYPE_REFLECTION);
				// without a normal map the reflection shader can't render it
				assertTrue(shaders.getShader(renderable) instanceof LightmapShader);
				renderable.material.set(TextureAttribute.createNormal(texture));
				// materials are keyed by their attributes: registered again after a change
				shaders.setMaterialShader(renderable.material, ShaderType.SHADER_TYPE_REFLECTION);
				assertTrue(shaders.getShader(renderable) instanceof ReflectionShader);
				shaders.setMaterialShader(renderable.material, ShaderType.SHADER_TYPE_DEFAULT);
				Shader shader = shaders.getShader(renderable);
				assertTrue(shader instanceof DefaultShader);
				// Two lookups on the same material return the same shader object rather than a new
				// one.
				assertSame(shader, shaders.getShader(renderable));
				renderable.material = new Material();
				// A fresh, never-registered material still gets a DefaultShader.
				assertTrue(shaders.getShader(renderable) instanceof DefaultShader);
				// All the work happens in create, so the app exits straight away and run returns.
				Gdx.app.exit();
			}
		});
	}
}
