/*
 * Starts the built jar in a child process for each case: ejecutar assembles the command, sets or
 * removes MOSAIC_TEMP and captures the merged output in salida. One test converts a tagged report
 * and reads the PDF back with iText. The others check exit code 9 together with the log file or
 * console text for bad arguments, -u and -v. target/Text-PDF.jar has to exist before these tests
 * run.
 */
package ar.com.galbemex.pdf.textPDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the packaged jar as its users do, with MOSAIC_TEMP set to a temporary folder.
 */
public class TextPDFIT {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Whole merged output of the last run, empty when the process printed nothing.
	 */
	private String salida;

	/**
	 * When true, ejecutar drops MOSAIC_TEMP and runs in the temp root, so the relative C:\TEMP
	 * fallback lands inside it.
	 */
	private boolean sinTemp;

	private int ejecutar(String... args) throws Exception {
		// Uses the java binary of the JRE that runs the tests.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		String[] comando = new String[args.length + 3];
		comando[0] = java;
		comando[1] = "-jar";
		comando[2] = new File("target/Text-PDF.jar").getAbsolutePath();
		System.arraycopy(args, 0, comando, 3, args.length);
		// Stderr is merged so one stream holds all output; reading it to the end before waitFor
		// keeps the child from stalling on a full pipe.
		ProcessBuilder pb = new ProcessBuilder(comando).redirectErrorStream(true);
		if (sinTemp) pb.directory(temp.getRoot()).environment().remove("MOSAIC_TEMP");
		else pb.environment().put("MOSAIC_TEMP", temp.getRoot().getPath());
		Process proceso = pb.start();
		InputStream in = proceso.getInputStream();
		// The \A delimiter makes next() return the whole stream at once.
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		salida = scanner.hasNext() ? scanner.next() : "";
		return proceso.waitFor();
	}

	private String leer(File archivo) throws Exception {
		return new String(Files.readAllBytes(archivo.toPath()), "UTF-8");
	}

	@Test
	public void convierteElReporte() throws Exception {
		File entrada = temp.newFile("in.lis");
		Files.write(entrada.toPath(), Arrays.asList(
				"<pie>2</pie><ln>20</ln><or>1</or><long>40</long>",
				"Primera linea <st>1</st>negrita",
				"<txS>140</txS>grande",
				"<st>1</st>total <st>1</st>10",
				"<FORMFEED>",
				"Segunda pagina",
				"<pie>",
				"Tercera pagina"));

		// The expected exit code 3 equals the page count checked below.
		assertEquals(3, ejecutar(entrada.getPath(), "out/", "REP", "20261217", "firma", "B0016"));

		// The PDF is expected in the MOSAIC_TEMP folder, named from the sixth, third and fourth
		// arguments rather than placed under out/.
		PdfReader reader = new PdfReader(new File(temp.getRoot(), "B0016_REP_20261217.pdf").getPath());
		assertEquals(3, reader.getNumberOfPages());
		String texto = "";
		for (int i = 1; i <= 3; i++) texto += PdfTextExtractor.getTextFromPage(reader, i) + "\n";
		assertTrue(texto, texto.contains("Primera linea negrita"));
		assertTrue(texto, texto.contains("grande"));
		assertTrue(texto, texto.contains("total 10"));
		assertTrue(texto, texto.contains("Segunda pagina"));
		assertTrue(texto, texto.contains("Tercera pagina"));
		assertFalse(texto, texto.contains("<"));
		assertTrue(texto, PdfTextExtractor.getTextFromPage(reader, 3).contains("Pagina 3 de 3"));
		// The fifth argument ends up as the Keywords metadata.
		assertEquals("firma", reader.getInfo().get("Keywords"));
		Rectangle pagina = reader.getPageSizeWithRotation(1);
		assertTrue(pagina.getWidth() > pagina.getHeight());
		reader.close();
	}

	@Test
	public void rechazaUnaLlamadaMala() throws Exception {
		File log = new File(temp.getRoot(), "Text-PDF.log");

		// With only three arguments the missing fourth is logged as FechaCierre null.
		assertEquals(9, ejecutar("in.lis", "out/", "REP"));
		assertTrue(leer(log).contains("Error [Parametros] [FechaCierre] [null]"));

		String falta = new File(temp.getRoot(), "no-existe.lis").getPath();
		assertEquals(9, ejecutar(falta, "out/", "REP", "20261217", "firma", "B0016"));
		assertTrue(leer(log).contains("El archivo [" + falta + "] no existe."));

		File vacio = temp.newFile("vacio.lis");
		assertEquals(9, ejecutar(vacio.getPath(), "out/", "REP", "20261217", "firma", "B0016"));
		assertTrue(leer(log).contains("El archivo [" + vacio.getPath() + "] esta vacio."));

		// With MOSAIC_TEMP unset the log goes to C:\TEMP, here a folder of that name.
		File cTemp = new File(temp.getRoot(), "C:\\TEMP");
		cTemp.mkdir();
		// JUnit builds a new instance per test, so this flag affects only the run below.
		sinTemp = true;
		assertEquals(9, ejecutar("in.lis", "out/", "REP"));
		assertTrue(leer(new File(cTemp, "Text-PDF.log")).contains("Error [Parametros] [FechaCierre] [null]"));
	}

	@Test
	public void muestraElUso() throws Exception {
		assertEquals(9, ejecutar("-u"));
		assertTrue(salida, salida.contains("* Entradas:"));
	}

	@Test
	public void muestraElManifiesto() throws Exception {
		assertEquals(9, ejecutar("-v"));
		assertTrue(salida, salida.contains("Main-Class: ar.com.galbemex.pdf.textPDF.TextPDF"));
		// (?s) lets .* span lines, and the lookahead rejects a literal null version.
		assertTrue(salida, salida.matches("(?s).*Implementation-Version: (?!null)\\S+.*"));
	}
}
