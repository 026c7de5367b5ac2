/*
 * Supplies the child list and a recursive rollbackAll, leaving the check, execute and rollback
 * steps to subclasses.
 */
package de.ixvarex.licensemanager.commons.businesslogic;

import de.ixvarex.licensemanager.commons.exception.LMException;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements Command {

  protected List<Command> childCommands = new ArrayList<Command>();

  /**
   * Appends this command to the parent's list; adding it twice makes it roll back twice.
   */
  public void setParent(Command parent) {
    parent.getChildCommands().add(this);
  }

  public List<Command> getChildCommands() {
    return this.childCommands;
  }

  public void setChildCommands(List<Command> childCommands) {
    this.childCommands = childCommands;
  }

  /**
   * Depth-first, children in list order before self: P with children A (holding C) and B rolls
   * back C, A, B, P.
   */
  public final void rollbackAll() throws LMException {
    for (Command child : childCommands) child.rollbackAll();
    rollback();
  }
}
