/*
 * Copies six positional arguments into a shared ResponseParametros and adds the temp directory and
 * the path separator.
 */
package ar.com.galbemex.pdf.textPDF;

import java.io.File;
import java.io.IOException;

public class Parametros {
	
	/**
	 * Static, so each new Parametros replaces the object that every instance fills and returns.
	 */
	private static ResponseParametros parametros;
	
	public Parametros(){
		parametros = new ResponseParametros();
	}
	
	/**
	 * Reads the arguments in order 0 to 5. A short array throws IndexOutOfBoundsException at the
	 * first missing index, which is logged, and every field from there on stays null, including
	 * PathTemp and the separator. Example: five arguments leave Nis, PathTemp and the separator
	 * null.
	 */
	public ResponseParametros cargarParametros(String[] strCommand, Log log) throws IOException {
		
		try {
			parametros.setParam_FileIn(strCommand[0]);
			parametros.setParam_PathFileOut(strCommand[1]);
			parametros.setParam_FileOut(strCommand[2]);
			parametros.setParam_FechaCierre(strCommand[3]);
			parametros.setParam_Firma(strCommand[4]);
			parametros.setParam_Nis(strCommand[5]);
		    	// The temp directory falls back to C:\TEMP. The separator is File.separator.
		    	String MOSAIC_TEMP = System.getenv("MOSAIC_TEMP");

			if (MOSAIC_TEMP == null) {
				MOSAIC_TEMP = "C:\\TEMP";
			}
			parametros.setParam_PathTemp(MOSAIC_TEMP);

			parametros.setParam_PathSeparator(File.separator);
		} catch ( IndexOutOfBoundsException e ) {
			log.writeLog("--------------------------------------------------------------------------------");
			log.writeLog("Error ["+e.getMessage().toString()+"]");
			log.writeLog("Falla al obtener algunos parametros de entrada ["+strCommand+"]");
		}
		
		return parametros;
	}
}
