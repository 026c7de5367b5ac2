/*
 * Drives CommandExecutor.execute with Step commands that append each phase call to a shared log,
 * so every test can compare the exact order of calls. A Step throws its configured exception when
 * the phase named by failAt runs. That lets a test fail a command at a chosen phase and see which
 * rollbacks follow and what the caller gets back.
 */
package de.ixvarex.licensemanager.commons.businesslogic;

import static org.junit.Assert.*;

import de.ixvarex.licensemanager.commons.exception.LMErrors;
import de.ixvarex.licensemanager.commons.exception.LMException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CommandExecutorTest {

	/**
	 * JUnit 4 builds a new test instance for each test method, so every test starts with an empty
	 * log.
	 */
	private final List<String> log = new ArrayList<String>();

	/** Logs each step under its name and throws the given exception in the step named failAt. */
	private class Step extends CommandBase {
		private final String name;
		private final String failAt;
		private final Exception failure;

		Step(String name, String failAt, Exception failure) {
			this.name = name;
			this.failAt = failAt;
			this.failure = failure;
		}

		private void run(String step) throws LMException {
			log.add(name + "." + step);
			if (step.equals(failAt)) {
				if (failure instanceof LMException) throw (LMException) failure;
				// The cast lets an unchecked failure leave through throws clauses that declare
				// only LMException.
				throw (RuntimeException) failure;
			}
		}

		public void checkPreconditions() throws LMException { run("pre"); }
		public void execute() throws LMException { run("execute"); }
		public void checkPostconditions() throws LMException { run("post"); }
		public void rollback() throws LMException { run("rollback"); }
	}

	@Test
	public void runsCheckExecuteCheck() throws LMException {
		Step command = new Step("cmd", null, null);
		assertSame(command, new CommandExecutor().execute(command));
		assertEquals(List.of("cmd.pre", "cmd.execute", "cmd.post"), log);
	}

	@Test
	public void rollsBackChildrenThenCommandAndRethrowsLMException() {
		LMException failure = new LMException(LMErrors.NODE_NOT_TRUSTED);
		Step command = new Step("cmd", "execute", failure);
		// With child attached to command, the log shows that the executor rolls the child back
		// before its parent and never runs the child's own phases.
		new Step("child", null, null).setParent(command);
		assertSame(failure, assertThrows(LMException.class, () -> new CommandExecutor().execute(command)));
		assertEquals(List.of("cmd.pre", "cmd.execute", "child.rollback", "cmd.rollback"), log);
	}

	@Test
	public void wrapsOtherExceptionsWithCodeOne() {
		IllegalStateException failure = new IllegalStateException();
		Step command = new Step("cmd", "post", failure);
		LMException thrown = assertThrows(LMException.class, () -> new CommandExecutor().execute(command));
		// A failure that is not an LMException, here thrown in the post phase, comes back wrapped
		// with code 1 and keeps the original as its cause.
		assertEquals(1, thrown.getErrorDetails().getCode());
		assertSame(failure, thrown.getCause());
		assertEquals("cmd.rollback", log.get(log.size() - 1));
	}
}
