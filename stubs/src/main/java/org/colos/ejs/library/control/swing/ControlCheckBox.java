/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A check box for a boolean variable.
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      userChange("variable", checkBox.isSelected());
      // Only action runs; the library's check box also has checked and unchecked actions.
      runAction("action");
    });
  }

  public Object getObject() {
    return checkBox;
  }

  @Override
  protected void setValue(String property, Object value) {
    if ("variable".equals(property)) checkBox.setSelected(bool(value));
    else if ("text".equals(property)) checkBox.setText(text(value));
    else super.setValue(property, value);
  }
}
