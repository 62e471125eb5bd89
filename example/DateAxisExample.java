/*
 * Reads two date-times in yyyy-MM-dd HH:mm from the arguments and uses them as the axis range in
 * milliseconds. It paints a horizontal DateAxis onto a white 600 by 100 image and writes that
 * image as a PNG to the path in the third argument.
 */
import com.ve.kavachart.chart.PlotArea;
import com.ve.kavachart.chart.TicMarkInfo;
import com.ve.kavachart.parts.DateAxis;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import javax.imageio.ImageIO;

/**
* Paints a DateAxis from the first to the last date-time given (yyyy-MM-dd HH:mm) into a PNG.
*/
public class DateAxisExample
{
	public static void main(String[] args) throws Exception
	{
		SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// With these fractions the axis runs from x 60 to x 540 at y 50, so the five major tics
		// fall 120 pixels apart and the seventeen minor tics fall 30 apart.
		DateAxis axis = new DateAxis(new TicMarkInfo[]{new TicMarkInfo(5,10),new TicMarkInfo(17,4)},true,new PlotArea(0.1,0.9,0.1,0.5));
		axis.setCanvasSize(new Dimension(600,100));
		axis.setRange(parser.parse(args[0]).getTime(),parser.parse(args[1]).getTime());
		BufferedImage image = new BufferedImage(600,100,BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0,0,600,100);
		axis.paint(g);
		ImageIO.write(image,"png",new File(args[2]));
	}
}
