package ru.g4.io3.ui.swing;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class GUIUtils {
	
	/**
	 * Минимально видимая часть окна приложения при 
	 * выходе его за рамки рабочего стола и/или соседнего монитора.
	 */
	public static final int WINDOW_VISIBLE_MIN_SPACE = 10;
	
	/**
	 * Возвращает активную форму текущего приложения,
	 * а при её отсутствии - первую видимую форму.
	 *
	 * @return Найденная форма или null, если она не является JFrame.
	 */
	public static JFrame getApplicationMainFrame() {
		
		// An active JFrame wins right away; otherwise the first visible frame is kept, but it is
		// returned only if it is a JFrame.
		Frame[] frames = JFrame.getFrames();
		Frame frameForReturn = null;
		
		for (Frame frame : frames) {
			
			if (frame.isActive()) {
				
				if (frame instanceof JFrame) {
					
					frameForReturn = frame;
					break;
					
				}
				
			}
			else {
				
				// An active frame that is not a JFrame is skipped, and the search continues.
				if (frame.isVisible() && (frameForReturn == null)) {
					frameForReturn = frame;
				}
				
			}
			
		}
		
		return (frameForReturn instanceof JFrame? (JFrame)frameForReturn : null);
	}

	/**
	 * Метод определения границ окна приложения
	 * исходя из имеющейся и запрошенной конфигурации рабочего стола.
	 * Границы окна меняются при разрыве рамц рабочего стола
	 * (как общей для нескольких мониторов, так и отдельной). 
	 *  
	 * @param defaultWindowBounds Исходные границы окна приложения.
	 * @param prefWindowBounds Сохраненные границы окна приложения.
	 * @param windowInsets Отступы, добавляемые к размеру окна.
	 * @param saveFormSize Признак использования сохраненного размера окна.
	 * @param saveFormLocation Признак использования сохраненного положения окна.
	 * @return Границы окна после проверки.
	 */
	public static Rectangle defineWindowBounds(
			Rectangle defaultWindowBounds,
			Rectangle prefWindowBounds,
			Insets windowInsets,
			boolean saveFormSize,
			boolean saveFormLocation
			) {
		
		//Простое присвоение из сессии. Как получится.		
		Rectangle windowBounds = new Rectangle(defaultWindowBounds);
	
		// The saved size replaces the default size, and then insets are added on top in either
		// case.
		if (saveFormSize) {
			
			windowBounds.width = prefWindowBounds.width;
			windowBounds.height = prefWindowBounds.height;
			
		}		
		
		// Example: width 800 with insets left 4 and right 4 gives 808.
		windowBounds.width += windowInsets.left + windowInsets.right;
		windowBounds.height += windowInsets.top + windowInsets.bottom;
	
		if (saveFormLocation) {
			
			windowBounds.x = prefWindowBounds.x;
			windowBounds.y = prefWindowBounds.y;
		
		}
	
		//Проверка границ окна во избежание "выползания" из видимой области рабочего стола.
		GraphicsDevice[] screenDevices = GraphicsEnvironment
				.getLocalGraphicsEnvironment().getScreenDevices();
		
		// With one screen the checks use the screen size minus the taskbar insets; with several
		// screens they use the union of all monitor bounds.
		if (screenDevices.length == 1) {
			
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Insets screenInsets = Toolkit
					.getDefaultToolkit().getScreenInsets(
							GraphicsEnvironment.getLocalGraphicsEnvironment()
									.getDefaultScreenDevice()
									.getDefaultConfiguration());
			//Окно не должно быть больше экрана.
			windowBounds.width = Math.min(screenSize.width - screenInsets.left - screenInsets.right,
					windowBounds.width);
			windowBounds.height = Math.min(
					screenSize.height - screenInsets.top - screenInsets.bottom,
					windowBounds.height);
			// В простейшем случае (с 1-м монитором) границы
			// более-менее должны быть в пределах видимости.

			//Бордюр отступа от границ экрана считем 10 пикселей для
			//регулирования возможности возврата окна назад на экран.
			//Иначе сложно вернуть окно, если оно ушло за левый 
			//край и неизвестны оставшиеся пиксели влево. 
			//Движение мышью декоратора окна таким способом возвратить нельзя.
			if (windowBounds.x + windowBounds.width < screenInsets.left + WINDOW_VISIBLE_MIN_SPACE) {
				// An off-left window is moved so that it starts 10 pixels past the inset, so there
				// is always something to grab.
				windowBounds.x = screenInsets.left + WINDOW_VISIBLE_MIN_SPACE;
			} else
				if (windowBounds.x > screenSize.width - screenInsets.right - WINDOW_VISIBLE_MIN_SPACE) {
				// A window too far right is placed flush against the right edge, so its whole
				// width is visible.
				windowBounds.x = screenSize.width - screenInsets.right
						- windowBounds.width;
			}
			// The vertical check uses no 10-pixel margin at the top, only the inset.
			if (windowBounds.y + windowBounds.height < screenInsets.top) {
				windowBounds.y = screenInsets.top;
			} else
			if (windowBounds.y > screenSize.height - screenInsets.bottom - WINDOW_VISIBLE_MIN_SPACE) {
				windowBounds.y = screenSize.height - screenInsets.bottom
						- windowBounds.height;
			}
		
		} else {
			
			//Сначала суммарные границы всех мониторов.
			Rectangle sumBounds = new Rectangle(-1, -1, 0, 0);
			
			for (GraphicsDevice device : screenDevices) {
				
				Rectangle bounds = device.getDefaultConfiguration()
						.getBounds();
				// Only the first monitor sets the origin; a monitor has a width, so the union
				// has one from then on.
				if (sumBounds.width == 0) {
					sumBounds.x = bounds.x;
					sumBounds.y = bounds.y;
				}
				// The union grows to the furthest right and bottom edges seen so far; for example,
				// two 1920-wide screens side by side give a width of 3840.
				int maxX = Math.max(sumBounds.x + sumBounds.width, bounds.x
						+ bounds.width);
				int maxY = Math.max(sumBounds.y + sumBounds.height, bounds.y
						+ bounds.height);
				int minX = Math.min(sumBounds.x, bounds.x);
				int minY = Math.min(sumBounds.y, bounds.y);
				
				sumBounds.x = minX;
				sumBounds.y = minY;
				sumBounds.width = maxX - minX;
				sumBounds.height = maxY - minY;
			
			}
			
			//Окно не должно быть больше суммарной области мониторов.
			windowBounds.width = Math.min(sumBounds.width, windowBounds.width);
			windowBounds.height = Math.min(sumBounds.height,
					windowBounds.height);
			if (windowBounds.x + windowBounds.width < sumBounds.x + WINDOW_VISIBLE_MIN_SPACE) {
				windowBounds.x = sumBounds.x + WINDOW_VISIBLE_MIN_SPACE;
			
			} else {
			// The union's right edge, as the union need not start at 0.
			if (windowBounds.x > sumBounds.x + sumBounds.width - WINDOW_VISIBLE_MIN_SPACE) {
				windowBounds.x = sumBounds.x + sumBounds.width - windowBounds.width;
			}
			}
			if (windowBounds.y + windowBounds.height < sumBounds.y) {
				windowBounds.y = sumBounds.y;
				
			} else {
			if (windowBounds.y > sumBounds.y + sumBounds.height - WINDOW_VISIBLE_MIN_SPACE) {
				windowBounds.y = sumBounds.y + sumBounds.height - windowBounds.height;
			}
			}
			
		}
		
		return windowBounds;
	}
	
}
