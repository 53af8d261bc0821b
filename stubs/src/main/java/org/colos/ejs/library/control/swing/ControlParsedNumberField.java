/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field for a number variable, shown in a format. Enter sets the variable to the number typed
 * and runs the action; what is not a number is replaced by the current value.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.###");
  private double value;
  private String shown;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      double entered;
      try {
        // Only a plain number is accepted here, whereas the library's parsed field also evaluates
        // an arithmetic expression typed into it.
        entered = Double.parseDouble(field.getText().trim());
      } catch (NumberFormatException ex) {
        field.setText(shown);
        return;
      }
      shown = null; // the next update shows the value that the model keeps
      userChange("variable", entered);
      runAction("action");
    });
  }

  public Object getObject() {
    return field;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable":
        this.value = toDouble(value);
        break;
      case "format":
        format = new DecimalFormat(text(value));
        shown = null;
        break;
      case "columns":
        field.setColumns((int) toDouble(value));
        return;
      default:
        super.setValue(property, value);
        return;
    }
    // Only a new value is written, so that typing is not undone while the simulation plays.
    String text = format.format(this.value);
    if (!text.equals(shown)) field.setText(shown = text);
  }
}
