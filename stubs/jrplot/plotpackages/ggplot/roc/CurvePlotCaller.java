package jrplot.plotpackages.ggplot.roc;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the maker's R plotting package (a renderer, which no registry serves here): the
 * shared base of the ROC and precision-recall plot callers. It draws the points (x[i], y[i]) on
 * axes from 0 to 1 with java.awt, writes them to a PNG file and/or shows them in a window.
 */
public abstract class CurvePlotCaller {

	private static final int MARGIN = 60;
	private static final int SIDE = 480;

	private final String ylabel;
	private final String xlabel;
	private final double[] y;
	private final double[] x;
	protected String title = "";
	private String savepath = null;
	private boolean show = false;

	protected CurvePlotCaller(String ylabel, String xlabel, double[] y, double[] x) {
		this.ylabel = ylabel;
		this.xlabel = xlabel;
		this.y = y;
		this.x = x;
	}

	public void showImage() {
		this.show = true;
	}

	/**
	 * The figure goes to this path with ".png" added.
	 */
	public void saveFigureFilepath(String path) {
		this.savepath = path;
	}

	public void run() {
		BufferedImage image = new BufferedImage(SIDE + 2 * MARGIN, SIDE + 2 * MARGIN, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(Color.BLACK);
		g.drawRect(MARGIN, MARGIN, SIDE, SIDE);
		g.drawString("0", MARGIN - 12, MARGIN + SIDE + 14);
		g.drawString("1", MARGIN + SIDE - 4, MARGIN + SIDE + 14);
		g.drawString("1", MARGIN - 12, MARGIN + 5);
		g.drawString(this.xlabel, MARGIN + SIDE / 2, MARGIN + SIDE + 35);
		g.drawString(this.ylabel, 15, MARGIN + SIDE / 2);
		g.drawString(this.title, MARGIN, MARGIN - 20);
		g.setColor(Color.BLUE);
		for (int i = 0; i < Math.min(this.x.length, this.y.length); i++) {
			int px = MARGIN + (int) Math.round(this.x[i] * SIDE);
			int py = MARGIN + SIDE - (int) Math.round(this.y[i] * SIDE);
			g.fillOval(px - 3, py - 3, 6, 6);
		}
		g.dispose();
		if (this.savepath != null) {
			try {
				ImageIO.write(image, "png", new File(this.savepath + ".png"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		if (this.show) {
			SwingUtilities.invokeLater(() -> {
				JFrame frame = new JFrame(this.title);
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				frame.add(new JLabel(new ImageIcon(image)));
				frame.pack();
				frame.setVisible(true);
			});
		}
	}

}
