/*
 * Extracts the text between <tag> and </tag> for a fixed set of tag names. It returns an empty
 * string when the pair is not found or the name is not in that set.
 */
package ar.com.galbemex.pdf.textPDF;

public class TagValue {
	
	public String getTagValue(String pCadena, String ptag){
		
		String tag_inic = null;
		String tag_fin = null;
		String l_valor = null;
		String result = null;
		int FIN;
		int INICIO;

		result = "";
        
		tag_inic =  "<"+ptag+">";
		tag_fin = "</"+ptag+">";

		// Only the first opening tag and the first closing tag are used. Example: "x<ln>60</ln>"
		// gives INICIO 1, which becomes 5 after the tag, and FIN 7, so the result is "60".
		INICIO = pCadena.indexOf(tag_inic) ;
		FIN =  pCadena.indexOf(tag_fin);
        
		if ((INICIO >= 0) && (FIN > 0)){ 
			INICIO = INICIO+tag_inic.length();
			l_valor = pCadena.substring(INICIO, FIN);			

			if (ptag.equals("pie"))
			{	
				result = l_valor;
			} 
			if (ptag.equals("long"))
			{	
				result = l_valor;
			} 
			// For "or", 3 is mapped to 1, so both give the landscape page size in MosaicToPDF;
			// other values are returned as they are.
			if (ptag.equals("or"))
			{	
				if ( l_valor.equals("0") || (l_valor.equals("0")) ) {
					l_valor = "0";
				}
				
				if ( l_valor.equals("1") || (l_valor.equals("3")) ) {
					l_valor = "1";
				} 
					
				result = l_valor;
			} 
			if (ptag.equals("scl"))
			{	
				result = l_valor;
			}
			if (ptag.equals("ln"))
			{	
				result = l_valor;
			}
			if (ptag.equals("txF"))
			{	
				result = l_valor;
			}
			if (ptag.equals("txS"))
			{	
				result = l_valor;
			}
			if (ptag.equals("st"))
			{	
				result = l_valor;
			}
			if (ptag.equals("pTab"))
			{	
				result = l_valor;
			}
		} 
		return result;
	}

}
