/*
 * Paints DateAxis instances onto a transparent ARGB image and counts pixels that are no longer 0
 * to check where lines, tics and labels land. Further tests check label formats, the widened ends,
 * the label step and countDays. Every test builds a fresh instance with a 500 by 100 canvas.
 */
package com.ve.kavachart.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ve.kavachart.chart.PlotArea;
import com.ve.kavachart.chart.TicMarkInfo;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.text.DateFormat;
import java.util.Date;
import org.junit.Test;

public class DateAxisTest
{
	static final long DAY = 86400000L;
	BufferedImage image = new BufferedImage(500,100,BufferedImage.TYPE_INT_ARGB);
	Graphics g = image.getGraphics();
	TicMarkInfo[] units = {new TicMarkInfo(5,10),new TicMarkInfo(9,4)};
	// On a 500 by 100 canvas the axis runs from x 50 to 450 at y 50.
	PlotArea area = new PlotArea(0.1,0.9,0.1,0.5);
	DateAxis axis = new DateAxis(units,true,area);
	{
		// The canvas size must be set before paint, because drawTicks scales the plot area
		// fractions by it.
		axis.setCanvasSize(new Dimension(500,100));
	}

	@Test
	public void paintsLineTicsAndLabelsAcrossTheAxis()
	{
		axis.setRange(0,4*3600000L);
		axis.paint(g);
		int major = 0, minor = 0, labels = 0;
		for(int x=0;x<500;x++)
		{
			// Major tics reach from y 50 up to y 40, but minor tics only reach y 46. So row 42
			// crosses the 5 majors alone, and row 48 crosses all 9 minor places, which include the
			// major ones.
			major += image.getRGB(x,42)==0?0:1;
			minor += image.getRGB(x,48)==0?0:1;
			for(int y=52;y<100;y++)
				labels += image.getRGB(x,y)==0?0:1;
		}
		assertEquals(5,major);
		assertEquals(9,minor);
		assertNotEquals(0,image.getRGB(250,50));
		assertNotEquals(0,labels);
	}

	@Test
	public void paintsVerticalTicsToTheRight()
	{
		DateAxis vertical = new DateAxis(units,false,area);
		vertical.setCanvasSize(new Dimension(500,100));
		vertical.setRange(0,4*3600000L);
		vertical.paint(g);
		// The vertical axis runs from (50,50) up to (50,10). The major tic at y 10 reaches x 60,
		// and the minor tic at y 45 reaches only x 54, so x 58 stays empty there.
		assertNotEquals(0,image.getRGB(50,30));
		assertNotEquals(0,image.getRGB(58,10));
		assertNotEquals(0,image.getRGB(52,45));
		assertEquals(0,image.getRGB(58,45));
	}

	@Test
	public void labelsFollowTheDateUnitOnEachPaint()
	{
		// Four hours over 5 tics puts one hour between majors, which getDateUnit rates as unit 3.
		// Four weeks gives 7 days, unit 5, and 4000 ms gives one second, unit 1.
		axis.setRange(0,4*3600000L);
		axis.paint(g);
		assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(0)),axis.formatLabel(0,1));
		axis.setRange(0,4*7*DAY);
		axis.paint(g);
		assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(0)),axis.formatLabel(0,1));
		axis.setRange(0,4000);
		axis.paint(g);
		assertEquals(DateFormat.getTimeInstance().format(new Date(0)),axis.formatLabel(0,1));
	}

	@Test
	public void paintComputesTheEnds()
	{
		DateAxis axis = new DateAxis();
		axis.setCanvasSize(new Dimension(500,100));
		axis.setRange(0,4000);
		axis.paint(g);
		// A fifth of the 4000 range widens each end, the same result computeMinimum and
		// computeMaximum give for five tics.
		assertEquals(-800,axis.getMinimum(),0);
		assertEquals(4800,axis.getMaximum(),0);
	}

	@Test
	public void projectXPlacesTicsOnTheAxis()
	{
		axis.setRange(0,50);
		axis.paint(g);
		axis.minimum = 0;
		axis.maximum = 100;
		assertEquals(151,axis.projectX(2,5));
		assertEquals(-200,axis.projectX(10,5));
	}

	@Test
	public void setStepSizeOverridesTheComputedStep()
	{
		DateAxis axis = new DateAxis();
		// 1 and 3 come from (10+9)/10 and (25+9)/10.
		assertEquals(1,axis.getStepSize(10));
		assertEquals(3,axis.getStepSize(25));
		axis.setStepSize(5);
		assertEquals(5,axis.getStepSize(25));
		axis.setStepSize(null);
		assertEquals(3,axis.getStepSize(25));
	}

	@Test
	public void countDaysStepsByWeeks()
	{
		DateAxis axis = new DateAxis();
		Date start = new Date(0);
		assertEquals(1,axis.countDays(start,new Date(5*DAY)));
		assertEquals(2,axis.countDays(start,new Date(10*DAY)));
		assertEquals(14,axis.countDays(start,new Date(30*DAY)));
		assertEquals(1,axis.countDays(new Date(DAY),start));
	}
}
