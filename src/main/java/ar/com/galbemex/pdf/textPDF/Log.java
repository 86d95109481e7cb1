/*
 * Appends timestamped lines to Text-PDF.log in the directory taken from MOSAIC_TEMP. The
 * constructor sets the static directory and separator, so a Log must be built before writeLog is
 * used.
 */
package ar.com.galbemex.pdf.textPDF;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Log {

	private static String pathSeparator;
	private static String param_PathTemp;

	public Log(){
		
		pathSeparator = File.separator;
    	try {
    		// If the variable is unset or reading it is refused, the log falls back to C:\TEMP.
    		param_PathTemp = System.getenv("MOSAIC_TEMP");
    		if (param_PathTemp == null) param_PathTemp = "C:\\TEMP";
    	} catch ( SecurityException  ex ) {			
			System.out.println("SecurityException on getenv. [MOSAIC_TEMP]");
			param_PathTemp = "C:\\TEMP";  
		}
	}
	/**
	 * Each call opens the file in append mode, writes one line shaped like "[yyyy-MM-dd HH:mm:ss]
	 * - text", then flushes and closes it. An IOException from opening or writing is printed to
	 * standard output and not rethrown.
	 */
	public void writeLog(String strLog) throws IOException {

		String timeString;
		String dateString;
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
	    timeString = formatTime.format(cal.getTime());
	    dateString = formatDate.format(cal.getTime());
		String fileLog = param_PathTemp+pathSeparator+"Text-PDF.log";

		try {
			FileWriter aWriter = new FileWriter(fileLog, true);
			aWriter.write("["+dateString+" "+timeString+"]"+"  - "+strLog+"\n");
			aWriter.flush();
			aWriter.close();
			
		} catch (IOException e) {
			System.out.println("FATAL::Class Log::WriteLog ["+e.getMessage().toString()+"]");
		}
	}
}
