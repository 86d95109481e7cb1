/*
 * Holds the command-line parameters as strings. Parametros fills them in argument order, and
 * MosaicToPDF reads them to check the input and name the output file. Any field that Parametros
 * does not reach stays null.
 */
package ar.com.galbemex.pdf.textPDF;

import java.io.Serializable;

public class ResponseParametros implements Serializable {

	private static final long serialVersionUID = 5949819652903014520L;

	/**
	 * Argument 0: the input text path, which must exist or the run exits.
	 */
	private String param_FileIn;
	/**
	 * Argument 1: checked only for null by MosaicToPDF.
	 */
	private String param_PathFileOut;
	/**
	 * Argument 2. The output PDF is named Nis_FileOut_FechaCierre.pdf inside PathTemp, for example
	 * N1_sales_C1.pdf for Nis N1, FileOut sales and FechaCierre C1.
	 */
	private String param_FileOut;
	private String param_FechaCierre;
	/**
	 * Not an argument: MOSAIC_TEMP or C:\TEMP. It stays null when any argument was missing,
	 * because Parametros sets it after reading all six.
	 */
	private String param_PathTemp;
	private String param_PathSeparator;
	/**
	 * Argument 4, stored as the PDF's keywords.
	 */
	private String param_Firma;
	private String param_Nis;
	
	public String getParam_FileIn() {
		return param_FileIn;
	}
	public void setParam_FileIn(String param_FileIn) {
		this.param_FileIn = param_FileIn;
	}
	public String getParam_PathFileOut() {
		return param_PathFileOut;
	}
	public void setParam_PathFileOut(String param_PathFileOut) {
		this.param_PathFileOut = param_PathFileOut;
	}
	public String getParam_FileOut() {
		return param_FileOut;
	}
	public void setParam_FileOut(String param_FileOut) {
		this.param_FileOut = param_FileOut;
	}
	public String getParam_FechaCierre() {
		return param_FechaCierre;
	}
	public void setParam_FechaCierre(String param_FechaCierre) {
		this.param_FechaCierre = param_FechaCierre;
	}
	public String getParam_PathTemp() {
		return param_PathTemp;
	}
	public void setParam_PathTemp(String param_PathTemp) {
		this.param_PathTemp = param_PathTemp;
	}
	/**
	 * File.separator, as set by Parametros.
	 */
	public String getParam_PathSeparator() {
		return param_PathSeparator;
	}
	public void setParam_PathSeparator(String param_PathSeparator) {
		this.param_PathSeparator = param_PathSeparator;
	}
	public String getParam_Firma() {
		return param_Firma;
	}
	public void setParam_Firma(String param_Firma) {
		this.param_Firma = param_Firma;
	}
	public String getParam_Nis() {
		return param_Nis;
	}
	public void setParam_Nis(String param_Nis) {
		this.param_Nis = param_Nis;
	}
}
