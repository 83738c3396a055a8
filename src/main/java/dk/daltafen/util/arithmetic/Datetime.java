package dk.daltafen.util.arithmetic;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

/**
 * This class is made for the purpose of various kind of arithmetic on data of the type Date.
 *
 */
public class Datetime {
	
	private Datetime() {
	}

	/**
	 * This method finds the time difference in milliseconds between dateOne and dateTwo.
	 * if dateOne or dateTwo is null returnvalue is null;
	 * 
	 * @param dateOne
	 * @param dateTwo
	 * @return the time difference between dateOne and dateTwo.
	 */
	public static BigInteger getDifferenceInMillis(final Date dateOne, final Date dateTwo){
		// Stays null when either date is null, so callers must check the result before using it.
		BigInteger diffTime = null;
		if((dateOne != null) && (dateTwo != null)){
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateOne);
			long t1 = cal.getTimeInMillis();
			cal.setTime(dateTwo);
			long t2 = cal.getTimeInMillis();
			BigInteger firstTime = BigInteger.valueOf(t1);
			BigInteger secondTime = BigInteger.valueOf(t2);
			// The result is dateTwo minus dateOne, so it is negative when dateTwo is earlier.
			// BigInteger keeps the subtraction from overflowing a long.
			diffTime = secondTime.subtract(firstTime);
		}
		return diffTime;
	}
}
