/*
 * Checks Datetime.getDifferenceInMillis against fixed pairs of timestamps and against null
 * arguments. A formatter built before each test parses each pair before the call.
 */
package dk.daltafen.util.arithmetic.test;

import dk.daltafen.util.arithmetic.Datetime;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * This test is made for the purpose of the class Datetime.
 *
 */
public class DatetimeTest {

	DateFormat f;
	
	@Before
	public void setUp() throws Exception {
		// The quoted 'Z' is matched as a literal letter and not as a zone, so both dates parse in
		// the default time zone and their difference doesn't depend on that zone.
		f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS'Z'");
	}

	@Test
	public void testGetDifferenceInMillis() {
		Date date1 = new Date();
		Date date2 = new Date();
		
		try {
			date1 = f.parse("2010-01-29T10:10:10.234Z");
			date2 = f.parse("2010-01-29T10:10:10.234Z");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		BigInteger test01 = Datetime.getDifferenceInMillis(date1, date2);
		Assert.assertEquals(BigInteger.valueOf(0),test01);
		
		try {
			date1 = f.parse("2010-01-29T10:10:10.234Z");
			date2 = f.parse("2010-01-29T10:10:10.235Z");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		BigInteger test02 = Datetime.getDifferenceInMillis(date1, date2);
		Assert.assertEquals(BigInteger.valueOf(1),test02);
		
		try {
			date1 = f.parse("2010-01-29T10:10:10.234Z");
			date2 = f.parse("2010-01-29T10:11:11.235Z");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		BigInteger test03 = Datetime.getDifferenceInMillis(date1, date2);
		// From 10:10:10.234 to 10:11:11.235 is one minute, one second and one millisecond: 60000 +
		// 1000 + 1 = 61001. The result is positive because date1 is subtracted from date2.
		Assert.assertEquals(BigInteger.valueOf(61001),test03);
		
	}

	@Test
	public void testGetDifferenceInMillisOfNull() {
		// A null in either position gives null, not zero.
		Assert.assertNull(Datetime.getDifferenceInMillis(null, new Date()));
		Assert.assertNull(Datetime.getDifferenceInMillis(new Date(), null));
	}
}
