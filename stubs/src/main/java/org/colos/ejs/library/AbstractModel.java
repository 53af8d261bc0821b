/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program calls.
 */
package org.colos.ejs.library;

import java.awt.Window;

import org.colos.ejs.library.external.ExternalApp;

/**
 * The model of a simulation: its variables and evolution, and the controls of its run.
 */
public abstract class AbstractModel {
  /** The program's arguments. */
  protected String[] __theArguments;
  /** The applet that runs the model, or null. */
  protected LauncherApplet __theApplet;
  /** The external application, of which none is connected. */
  protected ExternalApp _external = new ExternalApp();

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void _resetSolvers();

  public abstract String _externalInitCommand(String command);

  public abstract void _externalSetValues(boolean isSettingAll, ExternalApp app);

  public abstract void _externalGetValues(boolean isGettingAll, ExternalApp app);

  /**
   * Sets the variables to their initial values.
   */
  public abstract void reset();

  /**
   * Runs the initialization.
   */
  public abstract void initialize();

  /**
   * Evolves the model one step.
   */
  public abstract void step();

  /**
   * Applies the constraints.
   */
  public abstract void update();

  public abstract void _freeMemory();

  public void _play() {
    getSimulation().play();
  }

  public void _pause() {
    getSimulation().pause();
  }

  public void _step() {
    getSimulation().step();
  }

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    getSimulation().initialize();
  }

  public boolean _isPaused() {
    return getSimulation().isPaused();
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  /**
   * Ends the model: stops the loop, closes the simulation's windows and frees the memory.
   */
  public void _onExit() {
    getSimulation().pause();
    for (Object name : getSimulation().getWindowsList()) {
      Object window = getView().getElement((String) name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
    _freeMemory();
  }
}
