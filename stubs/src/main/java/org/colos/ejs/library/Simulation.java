/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program calls.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Runs a model and its view: a loop on the Swing thread that, at each frame, steps the model
 * stepsPerDisplay times, applies its constraints and updates the view.
 */
public abstract class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay, loopEnabled = true;
  private final Timer timer = new Timer(100, event -> {
    if (loopEnabled) {
      for (int i = 0; i < stepsPerDisplay; i++) model.step();
      update();
    }
  });

  /**
   * Sets where the EJS library lies; the stand-in needs none.
   */
  public static void setPathToLibrary(String path) {
  }

  /**
   * Tells whether EJS itself runs the simulation; the stand-in changes nothing for it.
   */
  public void setUnderEjs(boolean underEjs) {
  }

  /**
   * Sets the code base; the stand-in finds resources through ResourceLoader's search paths.
   */
  public void setCodebase(URL codebase) {
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  /**
   * Sets the view and gives its elements their texts.
   */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  /**
   * @param play whether the simulation plays after a reset
   */
  public void setAutoplay(boolean play) {
    autoplay = play;
  }

  /**
   * Reads the program's arguments; the stand-in takes none.
   */
  public void processArguments(String[] args) {
  }

  /**
   * Readies the applet to be taken out of the page; the stand-in's host has no page.
   */
  public void initEmersion() {
  }

  /**
   * @return the names of the view's windows
   */
  public abstract List getWindowsList();

  /**
   * Gives the view's elements the texts of the locale; the stand-in ships one locale.
   */
  protected void setViewLocale() {
  }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  /**
   * Keeps the loop from stepping until enableLoop().
   */
  public void disableLoop() {
    loopEnabled = false;
  }

  public void enableLoop() {
    loopEnabled = true;
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  /**
   * Steps the model once, then updates it and the view.
   */
  public void step() {
    model.step();
    update();
  }

  /**
   * Applies the model's constraints and shows the result in the view.
   */
  public void update() {
    model.update();
    view.update();
  }

  /**
   * Runs the model's initialization, starts the view's traces anew and updates.
   */
  public void initialize() {
    model.initialize();
    view.initialize();
    update();
  }

  /**
   * Stops the loop, sets the model's initial values, clears the view and initializes.
   */
  public void reset() {
    pause();
    model.reset();
    view.reset();
    model.initialize();
    update();
    if (autoplay) play();
  }
}
