/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program calls.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;

/**
 * A view made of named variables, named targets and named elements. An element's property follows
 * a variable or a "%target.method()%", and the user's changes set the variable and run its
 * listeners. Actions are strings such as "_model.method()" or "apply(\"x\")" (a method of the view).
 */
public abstract class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /**
   * The value of a view variable.
   */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  /**
   * @param simulation the simulation
   * @param replaceName the window to show in replaceFrame; LauncherApplet.captureWindow does this here
   * @param replaceFrame the frame
   */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceFrame) {
    this.simulation = simulation;
  }

  /**
   * @param screen the screen, counted from 0, that the windows go to when it exists
   */
  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  /**
   * @return the bounds of the default screen, or of the first screen when it does not exist
   */
  public static Rectangle getDefaultScreenBounds() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return screens[defaultScreen >= 0 && defaultScreen < screens.length ? defaultScreen : 0].getDefaultConfiguration().getBounds();
  }

  /**
   * Sets every variable from the model.
   */
  public abstract void propagateValues();

  /**
   * Copies a variable into the model.
   */
  public abstract void read(String variable);

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /**
   * @param update false to keep the elements' actions from updating the simulation
   */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  /**
   * Sets the code base of the user's resources; the stand-in finds them through ResourceLoader.
   */
  public void setUserCodebase(URL codebase) {
  }

  /**
   * Adds the elements' entries to the pop-up menu; the stand-in has no such menu.
   */
  public void addElementsMenuEntries() {
  }

  /**
   * @param variable the variable
   * @param action the action run after the user changes it
   */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public void setValue(String name, Object value) {
    variables.put(name, value);
  }

  public Value getValue(String name) {
    return new Value(variables.get(name));
  }

  public double getDouble(String name) {
    return ((Number) variables.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) variables.get(name)).intValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) variables.get(name);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public void initialize() {
    elements.values().forEach(ControlElement::initialize);
  }

  /**
   * Sets the variables from the model, then gives every element its bound values.
   */
  public void update() {
    propagateValues();
    elements.values().forEach(ControlElement::update);
  }

  public void reset() {
    elements.values().forEach(ControlElement::reset);
  }

  /**
   * Copies a variable into the model.
   */
  public void apply(String variable) {
    read(variable);
  }

  /**
   * Applies the model's constraints and updates the view after an action.
   */
  public void updateAfterModelAction() {
    if (updateSimulation) simulation.update();
  }

  boolean isVariable(String name) {
    return variables.containsKey(name);
  }

  /**
   * @return the value of a variable, or of a "%target.method()%"
   */
  Object evaluate(String expression) {
    return expression.startsWith("%") ? invoke(expression.substring(1, expression.length() - 1)) : variables.get(expression);
  }

  /**
   * The user set a variable: it takes the value and its listeners run.
   */
  void variableChanged(String variable, Object value) {
    variables.put(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /**
   * Calls "target.method()", or "method()" or "method(\"text\")" on the view.
   *
   * @return what the method returns
   */
  Object invoke(String action) {
    int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(action.substring(0, dot).trim());
    String method = action.substring(dot + 1, open).trim();
    String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, argument.replace("\"", ""));
    } catch (InvocationTargetException ex) {
      throw ex.getCause() instanceof RuntimeException ? (RuntimeException) ex.getCause() : new IllegalStateException(ex.getCause());
    } catch (ReflectiveOperationException ex) {
      throw new IllegalArgumentException("Cannot run " + action, ex);
    }
  }
}
