/*
 * Contract for an undoable operation run as checkPreconditions, execute, checkPostconditions, with
 * rollback for itself and rollbackAll for itself plus its child commands.
 */
package de.ixvarex.licensemanager.commons.businesslogic;

import de.ixvarex.licensemanager.commons.exception.LMException;

import java.util.List;

public interface Command {

  void checkPreconditions() throws LMException;

  void execute() throws LMException;
  
  void checkPostconditions() throws LMException;
  
  void rollback() throws LMException;
  
  void rollbackAll() throws LMException;

  List<Command> getChildCommands();
  
  void setChildCommands(List<Command> list);
}
