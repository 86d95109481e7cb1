/*
 * Converts a tagged text report into a PDF in a single run of the process. The constructor loads
 * and checks the parameters, exiting with status 9 on failure, deletes any earlier output file and
 * registers the font directory; ConvertToPDF must be called after it. ConvertToPDF reads the input
 * line by line and takes page settings from the first line. It prints the other lines through
 * PrintConFormato, starts a new page at marker lines, pads the last page, prints a footer and
 * exits with status 3.
 */
package ar.com.galbemex.pdf.textPDF;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfPage;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.TreeSet;

public class MosaicToPDF {
	
	ResponseParametros responseParametros;
	ResponseHeader responseHeader;
	Header header;
	static Log log;
	/**
	 * Static and only created while null, so the page size chosen from the first line holds for
	 * the whole run.
	 */
	static Document document;
	PdfWriter writer;
	Rotate event;
	/**
	 * Relative path, resolved against the working directory; the constructor registers it so that
	 * MosaicFont can find these fonts.
	 */
	static final	String FONTDIR	= "resources/fonts";
	
	public MosaicToPDF (String[] args) throws Exception {
		
		log = new Log();
		header = new Header();

		responseParametros = new Parametros().cargarParametros(args, log);
		// Exits with status 9 when any checked parameter is null. A missing sixth argument is
		// caught here too, because Parametros then stops before it sets PathTemp.
		if (responseParametros.getParam_FechaCierre() == null ||
			responseParametros.getParam_FileIn() == null ||
			responseParametros.getParam_FileOut() == null ||
			responseParametros.getParam_PathFileOut() == null ||
			responseParametros.getParam_PathTemp() == null ||
			responseParametros.getParam_Firma() == null
			 ) {
			
			try {
					log.writeLog("--------------------------------------------------------------------------------");
					log.writeLog("Error [Parametros] [FechaCierre] ["+responseParametros.getParam_FechaCierre()+"]");
					log.writeLog("Error [Parametros] [FileIn] ["+responseParametros.getParam_FileIn()+"]");
					log.writeLog("Error [Parametros] [FileOut] ["+responseParametros.getParam_FileOut()+"]");
					log.writeLog("Error [Parametros] [PathFileOut] ["+responseParametros.getParam_PathFileOut()+"]");
					log.writeLog("Error [Parametros] [PathTemp] ["+responseParametros.getParam_PathTemp()+"]");
					log.writeLog("Error [Parametros] [PathSeparator] ["+responseParametros.getParam_PathSeparator()+"]");

			} catch (IOException e) {
					e.printStackTrace();
					System.out.println("FATAL::Class MosaicToPDF::MosaicToPDF ["+e.getMessage().toString()+"]");
			}
			System.exit(9);
		}
		if (!FileExists(responseParametros.getParam_FileIn())) {
			try {
					log.writeLog("--------------------------------------------------------------------------------");
					log.writeLog("El archivo ["+responseParametros.getParam_FileIn()+"] no existe.");
			} catch (IOException e) {
					e.printStackTrace();
					System.out.println("FATAL::Class MosaicToPDF::MosaicToPDF ["+e.getMessage().toString()+"]");
			}
			System.exit(9);
		}
		try {
			// Removes an earlier PDF at the exact path ConvertToPDF writes to: PathTemp, then the
			// separator, then Nis_FileOut_FechaCierre.pdf.
			DeleteFile(responseParametros.getParam_PathTemp()+responseParametros.getParam_PathSeparator()+responseParametros.getParam_Nis()+"_"+responseParametros.getParam_FileOut()+"_"+responseParametros.getParam_FechaCierre()+".pdf");
		} catch (IOException e) {
				e.printStackTrace();
				System.out.println("FATAL::Class MosaicToPDF::MosaicToPDF ["+e.getMessage().toString()+"]");
				System.exit(9);
		}

		// Must run before MosaicFont, which searches only the registered fonts.
		FontFactory.registerDirectory(FONTDIR);
		
	}	
		
	public class Rotate extends PdfPageEventHelper {
		
		protected PdfNumber orientation = PdfPage.PORTRAIT;
						
        public void setOrientation(PdfNumber orientation) {
            this.orientation = orientation;
        }
		
        public void onStartPage(PdfWriter writer, Document document) {

            writer.addPageDictEntry(PdfName.ROTATE, orientation);

        }

         public void onEndPage(PdfWriter writer, Document document) {
            writer.addPageDictEntry(PdfName.ROTATE, orientation);
            
        }	 

	}

	public void ConvertToPDF() throws IOException, DocumentException {
		  	  
		  // Margins in points: 30 on the left, right and top, and none at the bottom.
		  float left = 30;
		  float right = 30;
		  float top = 30;
		  float bottom = 0;
		  FileInputStream fstream = null;
		  try {
			  fstream = new FileInputStream(responseParametros.getParam_FileIn());
		  } catch (FileNotFoundException e1) {
			  System.out.println("FATAL::Class MosaicToPDF::ConvertToPDF ["+e1.getMessage().toString()+"]");
			  System.exit(9);
		  }
		  
		  BufferedReader br = new BufferedReader(new InputStreamReader( fstream ));

		  String line;
		  int cantPaginas = 0;
		  int cantLineas = 0;
		  // HEADER marks that the file's first line has been taken as settings. primerLinea marks
		  // the next line as a page's first line. cantLineas counts the lines after that first
		  // one, and cantPaginas counts the pages.
		  boolean HEADER = false;
		  boolean primerLinea = true;
		  
		  while ((line = br.readLine()) != null) {
			  
			  cantLineas++;

			  if (primerLinea == true){
				  
				  if (!HEADER){

					  // Only the file's very first line comes here; it is parsed for settings and
					  // never printed.
					  responseHeader = header.getHeader(line);

					  if (document == null) {

					      // Orientation 1 (tag value 1 or 3) gives an 842 by 595 point page, which
					      // is A4 turned sideways; any other value gives portrait A4.
					      if (responseHeader.getOrientation() == 1){
					    	  Rectangle pagesize = new Rectangle(842f, 595f);
					    	  document = new  Document(pagesize, left, right, top, bottom);
					      } else {
					    	  document = new  Document(PageSize.A4, left, right, top, bottom);
					      }
		
					      // Writes to the same path the constructor cleared.
					      writer = PdfWriter.getInstance(document, new FileOutputStream(responseParametros.getParam_PathTemp()+responseParametros.getParam_PathSeparator()+responseParametros.getParam_Nis()+"_"+responseParametros.getParam_FileOut()+"_"+responseParametros.getParam_FechaCierre()+".pdf"));
					      event = new Rotate();
					      writer.setPageEvent(event);
					      document.open();
						
						  document.addTitle(responseParametros.getParam_Nis()+"_"+responseParametros.getParam_FileOut()+"_"+responseParametros.getParam_FechaCierre());
						  document.addAuthor("CORREO ARGENTINO");
						  document.addSubject("Reportes MOSAIC");
						  document.addCreator("Text-PDF");
		
						  // The Firma parameter is stored as the PDF keywords.
						  document.addKeywords(responseParametros.getParam_Firma());
					  
					  }
					  
					  HEADER = true;
					  
					  
				  } else {

					  // The first line of a later page is printed with the header's font settings,
					  // but it is not counted in cantLineas.
					  PrintConFormato printConFormato = new PrintConFormato(responseHeader);
					  printConFormato.printConFormato(line, document);
				  }
				  
				  // Each page start resets the line count and adds one page. Example: a header
				  // line followed by two page breaks gives cantPaginas 3.
				  cantLineas = 0;
				  primerLinea = false;
				  cantPaginas++;
			  } else {

				  // A FORMFEED or pie line is not printed. It starts a new page and makes the next
				  // line that page's first line.
				  if (line.indexOf("<FORMFEED>") >= 0){ 

					  document.newPage();
					  cantLineas = 0;
					  primerLinea = true;
				  } else { 			  	

					  if (line.indexOf("<pie>") >= 0) {

						  document.newPage();
						  cantLineas = 0;
						  primerLinea = true;
					  
					  } else {
					  
						  // A new PrintConFormato for each line resets the shared format state, so
						  // inline font changes never carry over to the next line.
						  PrintConFormato printConFormato = new PrintConFormato(responseHeader);
						  printConFormato.printConFormato(line, document);
					  }
				  }
			  }
		  }
	      
		  // An empty input has no header line, so no document was opened.
		  if (responseHeader == null) {
			  log.writeLog("--------------------------------------------------------------------------------");
			  log.writeLog("El archivo ["+responseParametros.getParam_FileIn()+"] esta vacio.");
			  System.exit(9);
		  }

		  Font font = MosaicFont();
		  // Pads the last page with blank lines until cantLineas reaches ln minus 1. Example: with
		  // ln 65 and ten lines after the page's first line, cantLineas is 10, so 54 blank lines
		  // come before the footer.
		  while (cantLineas < (responseHeader.getLineas()-1)) {
			  
			  line = " ";
	  		  Paragraph info = new Paragraph();
	  		  // Fixed 10-point leading, the same as in PrintConFormato, so padding lines take the
	  		  // height of text lines.
	  		  info.setLeading(10F, 0.0F);  
	  		  info.add(new Chunk(line, font ));
	  		  document.add(info);
	  		  
			  cantLineas++;
		  }
          
		  // Footer values other than 1 and 2 print a blank line. The 2 form shows the total
		  // twice, e.g. "Pagina 3 de 3".
		  switch( responseHeader.getFooter() ){
		
				default:
					line = " ";
					break;
				case 1:
					line = "Total de Paginas del listado : "+cantPaginas;
					break;
				case 2:
			      	line = "Pagina "+cantPaginas+" de "+cantPaginas;
					break;
		  }
	      
		  // Right-aligns the footer in a field Longitud characters wide and cuts longer text to
		  // that width. With 88, the 32-character "Total de Paginas del listado : 3" gets 56
		  // leading spaces.
		  line = String.format("%"+responseHeader.getLongitud()+"."+responseHeader.getLongitud()+"s", line);
	      
		  Paragraph info = new Paragraph();	      
		  info.setLeading(10F, 0.0F);  
		  info.add(new Chunk(line, font ));
		  document.add(info);
	      
		  document.close();

		  // Ends the process with status 3 after a successful conversion, so this method only
		  // leaves by exiting or by throwing.
		  System.exit(3);
	}

	public static boolean FileExists(String Filename) {
		File f = new File(Filename);
		return f.exists();
	}
	
	public static boolean DirExists(String DName) {
		File f = new File(DName);
		if (f.exists() && f.isDirectory()) {
			return true;
		} else {
			return false;
		}
	}
	
    /**
     * Creates one directory named by joining the two arguments with no separator added. A failure,
     * such as a missing parent, is printed and logged, not thrown; it needs the static log that
     * the constructor sets.
     */
    public static void MkDir(String PathFileOut, String FechaCierre) throws IOException {
   
        File file = new File(PathFileOut+FechaCierre);
 
        if (!file.exists()) {
            if (file.mkdir()) {
                System.out.println("Directory is created!");
            } else {
                System.out.println("Failed to create directory!");
                		log.writeLog("--------------------------------------------------------------------------------");
  			log.writeLog("No se ha podido crear el directorio ["+PathFileOut+FechaCierre+"]");
            }
        }
    }
	/**
	 * Does nothing when the file is absent. A failed delete or any exception is printed and
	 * logged, not rethrown.
	 */
	public static void DeleteFile(String Filename) throws IOException {
		   if (FileExists(Filename)) {
		   try{
		    		File file = new File(Filename);
		    		if(file.delete()){
		    			System.out.println(file.getName() + " is deleted!");
		    		}else{
		    			System.out.println("Delete operation is failed.");
						log.writeLog("--------------------------------------------------------------------------------");
						log.writeLog("Delete operation is failed. ["+Filename+"]");

		    		}
		    	}catch(Exception e){
		    		e.printStackTrace();
		    		System.out.println("Exception - Delete operation is failed.");
					log.writeLog("--------------------------------------------------------------------------------");
					log.writeLog("Delete operation is failed. ["+Filename+"]["+e.getMessage().toString()+"]");

		    	}
		   }
	}
	
	/**
	 * Picks the registered font whose name matches the header font ignoring case, else courier
	 * new, with Identity-H encoding and embedding, then applies the header's size and style. It is
	 * used only for padding and the footer, so inline tags never affect it.
	 */
	public Font MosaicFont(){

		boolean flag = false;
		Font font = null;
		Set<String> fonts = new TreeSet<String>(FontFactory.getRegisteredFonts());
		
		for (String fontname : fonts) {
			
			if (fontname.toUpperCase().equals(responseHeader.getFontName().toUpperCase())) {
		    	font = FontFactory.getFont(fontname, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
		    	flag = true;
		    	break;
		    }
		}
		if (flag == false) font = FontFactory.getFont("courier new", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
		
		font.setSize(responseHeader.getFontSize());
		font.setStyle(responseHeader.getFontStyle());

		return font;
	}
}
