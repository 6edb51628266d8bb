/*
 * Checks that getTypeByValue finds each mode from its own name and that getValue returns that same
 * name.
 */
package com.alvinor.iot.fish.server.entity.json.enums.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AirConditionerModelTypeTest {

	@Test
	public void aModeIsFoundByItsOwnNameAndSendsIt() {
		for (AirConditionerModelType type : AirConditionerModelType.values()) {
			assertEquals(type, AirConditionerModelType.getTypeByValue(type.name()));
			assertEquals(type.name(), type.getValue());
		}
	}
}
