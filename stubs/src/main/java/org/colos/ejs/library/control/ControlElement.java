/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program calls.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A named element of a view. A property's value is the name of a variable, which the property
 * follows, a "%target.method()%", evaluated at every update, or a constant.
 */
public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> constants = new HashMap<>();
  private String position = BorderLayout.CENTER;
  private Object parent;
  private boolean updating;

  /**
   * @return what the element shows: a Swing component or a drawable
   */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    constants.remove(property);
    if (value.startsWith("%") || control.isVariable(value)) bindings.put(property, value);
    else constants.put(property, value);
    apply(property, bindings.containsKey(property) ? control.evaluate(value) : value);
    return this;
  }

  private void apply(String property, Object value) {
    updating = true;
    try {
      setValue(property, value);
    } finally {
      updating = false;
    }
  }

  /**
   * Gives the bound properties their current values.
   */
  public void update() {
    bindings.forEach((property, value) -> apply(property, control.evaluate(value)));
  }

  public void initialize() {
  }

  public void reset() {
  }

  /**
   * @return true while the model's values are applied, when the component's events are not the user's
   */
  protected boolean isUpdating() {
    return updating;
  }

  /**
   * The user changed a property: its variable, if any, takes the value and its listeners run.
   */
  protected void userChange(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null && !variable.startsWith("%")) control.variableChanged(variable, value);
  }

  /**
   * @return what the parent element shows
   */
  protected Object getParent() {
    return parent;
  }

  /**
   * Runs the action that a property holds, if any.
   */
  protected void invoke(String property) {
    String action = constants.get(property);
    if (action != null) control.invoke(action);
  }

  /**
   * Runs the action that a property holds, then the element's second action.
   */
  protected void runAction(String property) {
    invoke(property);
    invoke("_ejs_SecondAction_");
  }

  /**
   * Sets a property of the element; subclasses handle their own and pass the rest on.
   *
   * @param value a constant string, or the current value of a variable or method
   */
  protected void setValue(String property, Object value) {
    switch (property) {
      case "position":
        position = text(value).substring(0, 1).toUpperCase() + text(value).substring(1);
        break;
      case "parent":
        parent = control.getElement(text(value)).getObject();
        if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).addDrawable((DrawingPanel2D.Drawable) getObject());
        else ((Container) parent).add((Component) getObject(), position);
        break;
      case "layout":
        ((Container) getObject()).setLayout(layout((Container) getObject(), text(value).split("[:,]")));
        break;
      case "size":
        ((Component) getObject()).setPreferredSize(new Dimension(ints(value)[0], ints(value)[1]));
        break;
      case "enabled":
        ((Component) getObject()).setEnabled(bool(value));
        break;
      default:
    }
  }

  /**
   * @param spec "border", "BORDER:h,v", "GRID:rows,cols,h,v", "HBOX" or "FLOW:align,h,v", split
   */
  private static LayoutManager layout(Container container, String[] spec) {
    switch (spec[0].toUpperCase()) {
      case "GRID":
        return new GridLayout(Integer.parseInt(spec[1]), Integer.parseInt(spec[2]), Integer.parseInt(spec[3]), Integer.parseInt(spec[4]));
      case "HBOX":
        return new BoxLayout(container, BoxLayout.X_AXIS);
      case "FLOW":
        return new FlowLayout(Arrays.asList("left", "center", "right").indexOf(spec[1].toLowerCase()), Integer.parseInt(spec[2]), Integer.parseInt(spec[3]));
      default:
        return spec.length > 2 ? new BorderLayout(Integer.parseInt(spec[1]), Integer.parseInt(spec[2])) : new BorderLayout();
    }
  }

  /**
   * @return the text, without the quotes around a translated text
   */
  protected static String text(Object value) {
    String text = String.valueOf(value);
    return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text(value));
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(text(value));
  }

  /**
   * @return the numbers of "701,621"
   */
  protected static int[] ints(Object value) {
    return Arrays.stream(text(value).split(",")).mapToInt(number -> Integer.parseInt(number.trim())).toArray();
  }

  /**
   * @return the colour named as in java.awt.Color ("BLACK", "green"...)
   */
  protected static Color color(Object value) {
    try {
      return (Color) Color.class.getField(text(value)).get(null);
    } catch (ReflectiveOperationException ex) {
      throw new IllegalArgumentException("No colour " + value, ex);
    }
  }
}
