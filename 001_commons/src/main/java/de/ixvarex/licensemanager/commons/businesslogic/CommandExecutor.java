/*
 * Runs a command through its three phases and, on any exception, rolls back the whole command tree
 * and rethrows as an LMException.
 */
package de.ixvarex.licensemanager.commons.businesslogic;

import de.ixvarex.licensemanager.commons.exception.LMErrors;
import de.ixvarex.licensemanager.commons.exception.LMException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandExecutor {

  private final static Logger logger =
      LoggerFactory.getLogger(CommandExecutor.class);

  private List<Command> history = new ArrayList<Command>();

  public Command execute(Command command) throws LMException {
    // Recorded before running, so commands that fail are in the history too.
    history.add(command);
    
    // rollbackAll runs even when checkPreconditions fails, so rollback must cope with a command
    // that never executed.
    try{
      command.checkPreconditions();
      command.execute();
      command.checkPostconditions();
    }catch(LMException e){
      logger.error("Failed to execute command. Rollbacking...", e);
      command.rollbackAll();
      logger.info("Rollback finished.");
      throw e;
    }catch(Exception e){
      logger.error("Failed to execute command. Rollbacking...", e);
      command.rollbackAll();
      logger.info("Rollback finished.");
      throw new LMException(LMErrors.SYS_CHECK_ERROR, e);
    }
    return command;
  }
}
