/*
 * Shows the start window with buttons for a new game, loading a saved game and quitting. Each
 * button carries an action command string that actionPerformed tests to choose the branch. Loading
 * deserializes a Partie from a chosen file and opens a LancerPartie on it before closing this
 * window. A single GestionSouris instance styles these buttons on hover and is handed to every
 * window opened from here.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class Demarrage implements ActionListener {

	JFrame fenetre = new JFrame("Yahtzeeeeeee!");
	private final Color bleu = new Color(52, 64, 100);

	private JPanel boutons = new JPanel();
	private JPanel image = new JPanel();
	private JPanel panneauFenetre = new JPanel();

	// détecteur d'évènements souris
	GestionSouris EvenementsSouris = new GestionSouris();

	/**
	 * Closing the start window exits the JVM rather than just hiding the frame.
	 */
	WindowAdapter adaptateur = new WindowAdapter() {public void windowClosing(WindowEvent evt) {System.exit(0);}};

	// les 3 boutons
	private JButton charger  = new JButton("Charger une partie");
	private JButton nouvelle = new JButton("Nouvelle partie");
	private JButton quitter  = new JButton("Quitter");

	// le Constructeur
	Demarrage() {
		// quelques réglages sur les boutons
		charger.setActionCommand("charger");
		// actionPerformed dispatches on these strings rather than on the event source; the quit
		// command is the only one capitalised, and the test below must match it exactly.
		nouvelle.setActionCommand("nouvelle");
		quitter.setActionCommand("Quitter");
		
		charger.addActionListener(this);		
		nouvelle.addActionListener(this);		
		quitter.addActionListener(this);

		// The same listener instance is shared by all buttons, so its hover colours apply
		// uniformly.
		charger.addMouseListener(EvenementsSouris);
		nouvelle.addMouseListener(EvenementsSouris); 
		quitter.addMouseListener(EvenementsSouris);
		
		charger.setForeground(Color.white);
		nouvelle.setForeground(Color.white);
		quitter.setForeground(Color.white);
		
		charger.setBackground(bleu);
		nouvelle.setBackground(bleu);
		quitter.setBackground(bleu);
		
		// paramètres du panel dans lequel se trouvent les boutons nouvelle et charger
		boutons.setLayout(new GridLayout(0, 1, 0, 3));
		boutons.setBackground(bleu);

		boutons.add(nouvelle);
		boutons.add(charger);

		// paramètres du panneau de la fenêtre		
		panneauFenetre.setLayout(new BorderLayout(0, 2));
		panneauFenetre.setBackground(bleu);

		// The buttons sit on top, the logo image fills the centre and the quit button sits at the
		// bottom.
		panneauFenetre.add(boutons,"North");
		panneauFenetre.add(new PanneauDessin("images/yahtzee.gif"),"Center");
		panneauFenetre.add(quitter,"South");

		panneauFenetre.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		fenetre.setContentPane(panneauFenetre);

		// paramètres de la fenêtre
		fenetre.setSize (new Dimension(180,300));
		fenetre.setLocation(100,100);
		fenetre.addWindowListener(adaptateur);
		fenetre.setResizable(false);
		fenetre.show();
	}

	// les appuis sur les boutons
	public void actionPerformed(ActionEvent evt) {
		// appui sur le bouton charger
		if (evt.getActionCommand()== "charger") {
			chargerPartie();		
		}
		
		// appui sur le bouton nouvelle
		if (evt.getActionCommand()== "nouvelle") {
			fenetre.dispose();
			new NouvellePartie(EvenementsSouris);
		}

		// appui sur le bouton quitter
		if (evt.getActionCommand()== "Quitter") {
			System.exit(0);
		}
	}

	private void chargerPartie() {
		Partie partie;
		JFileChooser choixFichiers = new JFileChooser();
		choixFichiers.setCurrentDirectory(new File("sauvegardes/parties/"));
		int returnVal = choixFichiers.showOpenDialog(fenetre);
		if (returnVal==JFileChooser.APPROVE_OPTION) {
			try (ObjectInputStream entree = new ObjectInputStream(new FileInputStream(choixFichiers.getSelectedFile().getPath()))) {
				partie = (Partie) entree.readObject();
				// Here the game window is built before the start window is disposed, the reverse
				// of the order used in the menu bar's load.
				new LancerPartie(partie,EvenementsSouris);
				fenetre.dispose();
			}
			catch (FileNotFoundException e) {
				JOptionPane.showMessageDialog(fenetre,"Fichier non trouvé!", "Erreur", JOptionPane.WARNING_MESSAGE);
				// After a warning the dialog reopens recursively; only Cancel or a successful load
				// ends the loop.
				chargerPartie();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(fenetre,"Erreur d'entrées/sorties!", "Erreur I/O", JOptionPane.WARNING_MESSAGE);
				// Only I/O errors also print a stack trace to the console.
				e.printStackTrace();
				chargerPartie();
			}
			catch (ClassNotFoundException e) {						
				JOptionPane.showMessageDialog(fenetre,"Le fichier ne correspond pas à un profil!", "Erreur de Classe", JOptionPane.WARNING_MESSAGE);
				chargerPartie();
			}
		}
	}
}
