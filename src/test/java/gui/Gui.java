package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs code on the event thread and answers the dialogs that the program opens.
 */
public final class Gui {

    private Gui() {
    }

    public interface Action {
        void run() throws Exception;
    }

    /** Runs the action on the event thread and waits for it. */
    public static void edt(Action action) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];
    }

    /** Starts the action on the event thread without waiting, for one that opens a modal dialog. */
    public static void later(Action action) {
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Waits for a showing window whose title contains the text. */
    public static Window window(String title) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                String t = w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle()
                        : w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : null;
                if (w.isShowing() && t != null && t.contains(title)) return w;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + title);
    }

    /** Waits for an option pane, answers it and gives its message. */
    public static String answer(int option) throws Exception {
        JOptionPane pane = find(JOptionPane.class);
        String message = String.valueOf(pane.getMessage());
        edt(() -> pane.setValue(option));
        return message;
    }

    /** Closes the next option pane with OK and gives its message. */
    public static String closeDialog() throws Exception {
        return answer(JOptionPane.OK_OPTION);
    }

    /** Waits for a file chooser, picks the files under its filter whose description starts so. */
    public static void choose(String filter, File... files) throws Exception {
        JFileChooser chooser = find(JFileChooser.class);
        edt(() -> {
            for (javax.swing.filechooser.FileFilter f : chooser.getChoosableFileFilters()) {
                if (filter != null && f.getDescription().startsWith(filter)) chooser.setFileFilter(f);
            }
            if (chooser.isMultiSelectionEnabled()) chooser.setSelectedFiles(files);
            else chooser.setSelectedFile(files[0]);
            chooser.approveSelection();
        });
    }

    /** Waits for a showing component of the class in any window. */
    public static <T extends Component> T find(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (!w.isShowing()) continue;
                List<T> found = all(w, type);
                if (!found.isEmpty()) return found.get(0);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Every component of the class inside the container. */
    public static <T extends Component> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    /** Waits until no thread of the class is alive. */
    public static void awaitThreads(Class type) throws Exception {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (type.isInstance(t)) t.join(30000);
        }
        edt(() -> { });
    }

    /** Disposes every window, so that one test's windows do not reach the next. */
    public static void disposeAll() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    /** Runs the action with System.exit trapped, and gives the status it asked for (-1 for none). */
    @SuppressWarnings("removal")
    public static int exitStatus(Action action) throws Exception {
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
            edt(() -> { });
        } catch (SecurityException e) {
            // the exit was refused and recorded
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
