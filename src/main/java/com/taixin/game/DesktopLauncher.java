/*
 * Starts MyGame in an 800 by 480 LWJGL3 desktop window with audio turned off; the
 * Lwjgl3Application constructor runs the game loop until the window closes.
 */
package com.taixin.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Runs the showroom in a desktop window. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Car showroom");
		config.setWindowedMode(800, 480);
		config.disableAudio(true);
		new Lwjgl3Application(new MyGame(), config);
	}
}
